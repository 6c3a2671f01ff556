/*
 * Loads the game's fonts, map and actor atlases, frame animations and music into public static
 * fields, which stay null until the matching load method runs, so callers must load before reading
 * them. Actor animations are built from atlas regions by getLTR, which mirrors each frame
 * horizontally for the left-facing set, or getRTR, which keeps frames as packed. Left and right
 * sets use separate atlas instances of the same pack because mirroring changes the region objects
 * themselves.
 */
package com.galreto.w;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

// 用来对全部的游戏资源进行归类整理

public class ResourceManager {

    public static BitmapFont fontGame;
    public static BitmapFont fontActor;
    public static BitmapFont fontWind;

    public static TextureAtlas mapAtlas;
    public static TextureAtlas mapAtlasFlip;
    public static TextureAtlas actor1mLAtlas;
    public static TextureAtlas actor1aLAtlas;
    public static TextureAtlas actor1mRAtlas;
    public static TextureAtlas actor1aRAtlas;
    public static TextureAtlas actor2mLAtlas;
    public static TextureAtlas actor2aaLAtlas;
    public static TextureAtlas actor2mRAtlas;
    public static TextureAtlas actor2aaRAtlas;
    public static TextureAtlas fireAtlas;

    public static Animation actor1mLAnimation;
    public static Animation actor1aLAnimation;
    public static Animation actor1mRAnimation;
    public static Animation actor1aRAnimation;
    public static Animation actor2mLAnimation;
    public static Animation actor2aLAnimation;
    public static Animation actor2mRAnimation;
    public static Animation actor2aRAnimation;
    public static Animation fireAnimation;


    public static Music moveM;
    public static Music goM;
    public static Music readyM;
    public static Music eM;
    public static Music beforEM;
    public static Music transM;
    public static Music bgEndM;
    public static Music actorShootM;

    public static void loadAtlasStart() {
        mapAtlas = new TextureAtlas("data/map7.pack");
        // A second load of the same pack gives an independent "map" region, so flipping it leaves
        // mapAtlas unmirrored.
        mapAtlasFlip = new TextureAtlas("data/map7.pack");
        mapAtlasFlip.findRegion("map").flip(true,false);
        // The three fonts read the same files but are separate objects, so each keeps its own
        // scale set below.
        fontGame = new BitmapFont(Gdx.files.internal("data/f/f.fnt"),
                Gdx.files.internal("data/f/f.png"), false);
        fontActor = new BitmapFont(Gdx.files.internal("data/f/f.fnt"),
                Gdx.files.internal("data/f/f.png"), false);
        fontWind = new BitmapFont(Gdx.files.internal("data/f/f.fnt"),
                Gdx.files.internal("data/f/f.png"), false);
        // Scale multiplies glyph size, so fontActor draws at one fifth of the font's size.
        fontActor.setScale(0.2f);
        fontWind.setScale(0.4f);
        fontGame.setScale(0.7f);
    }

    public static void loadActor1() {
        // getLTR flips regions in place, so sharing one atlas between left and right would mirror
        // the right-facing frames too.
        actor1mLAtlas = new TextureAtlas("data/actor/actor1m.pack");//放左边的人物贴图
        actor1mRAtlas = new TextureAtlas("data/actor/actor1m.pack");//右
        actor1aLAtlas = new TextureAtlas("data/actor/actor1a.pack");
        actor1aRAtlas = new TextureAtlas("data/actor/actor1a.pack");

        // Each frame lasts 0.05 s, so the 8-frame move cycle takes 0.4 s and the 14-frame attack
        // takes 0.7 s.
        actor1mLAnimation = new Animation(0.05f, getLTR(actor1mLAtlas, 8, "move"));
        actor1mRAnimation = new Animation(0.05f, getRTR(actor1mRAtlas, 8, "move"));
        actor1aLAnimation = new Animation(0.05f, getLTR(actor1aLAtlas, 14, "attack1"));
        actor1aRAnimation = new Animation(0.05f, getRTR(actor1aRAtlas, 14, "attack1"));
    }

    public static void loadActor2() {
        actor2mLAtlas = new TextureAtlas("data/actor/actor2m.pack");//放左边的人物贴图
        actor2aaLAtlas = new TextureAtlas("data/actor/actor2aa.pack");
        actor2mRAtlas = new TextureAtlas("data/actor/actor2m.pack");
        actor2aaRAtlas = new TextureAtlas("data/actor/actor2aa.pack");
        fireAtlas = new TextureAtlas("data/actor/f2.pack");

        // Both actor2 sequences have 12 frames at 0.05 s, so each lasts 0.6 s.
        actor2mLAnimation = new Animation(0.05f, getLTR(actor2mLAtlas, 12, "move"));
        actor2mRAnimation = new Animation(0.05f, getRTR(actor2mRAtlas, 12, "move"));
        actor2aLAnimation = new Animation(0.05f, getLTR(actor2aaLAtlas, 12, "attack2"));
        actor2aRAnimation = new Animation(0.05f, getRTR(actor2aaRAtlas, 12, "attack2"));
        // Fire has only one atlas and is never mirrored; 6 frames at 0.08 s give 0.48 s.
        fireAnimation = new Animation(0.08f, getRTR(fireAtlas, 6, "attack1.info.hit"));
    }

    /**
     * Collects the regions named s with indices 0 to n-1 and flips each horizontally. If an index
     * is missing, findRegion returns null and the flip call fails.
     */
    public static TextureRegion[] getLTR(TextureAtlas ta, int n, String s) {
        TextureRegion[] tr = new TextureRegion[n];
        for (int i = 0; i < n; i++) {
            tr[i] = ta.findRegion(s, i);
            tr[i].flip(true, false);
        }
        return tr;
    }

    /**
     * Same lookup as getLTR without flipping, so a missing index leaves a null slot in the array.
     */
    public static TextureRegion[] getRTR(TextureAtlas ta, int n, String s) {
        TextureRegion[] tr = new TextureRegion[n];
        for (int i = 0; i < n; i++) {
            tr[i] = ta.findRegion(s, i);
        }
        return tr;
    }

    /**
     * Builds n2 mirrored frames. Indices below n1 come from ta1 and the rest from ta2, still
     * looked up by overall index. For example, n1=4 and n2=10 take 0–3 from ta1 and 4–9 from ta2.
     * n1 must not exceed n2.
     */
    public static TextureRegion[] getLTR2(TextureAtlas ta1, TextureAtlas ta2, int n1, int n2, String s) {
        // 前n1帧取自ta1，其余取自ta2
        TextureRegion[] tr = new TextureRegion[n2];
        for (int i = 0; i < n1; i++) {
            tr[i] = ta1.findRegion(s, i);
            tr[i].flip(true, false);
        }
        for (int i = n1; i < n2; i++) {
            tr[i] = ta2.findRegion(s, i);
            tr[i].flip(true, false);
        }
        return tr;
    }

    /**
     * Unmirrored counterpart of getLTR2 with the same index split.
     */
    public static TextureRegion[] getRTR2(TextureAtlas ta1, TextureAtlas ta2, int n1, int n2, String s) {
        // 前n1帧取自ta1，其余取自ta2
        TextureRegion[] tr = new TextureRegion[n2];
        for (int i = 0; i < n1; i++) {
            tr[i] = ta1.findRegion(s, i);
        }
        for (int i = n1; i < n2; i++) {
            tr[i] = ta2.findRegion(s, i);
        }
        return tr;
    }

    /**
     * Each track is opened as streamed Music from internal files.
     */
    public static void loadMusic() {
        goM = Gdx.audio.newMusic(Gdx.files.internal("data/a/go.mp3"));
        beforEM = Gdx.audio.newMusic(Gdx.files.internal("data/a/beforeexplo.mp3"));
        eM = Gdx.audio.newMusic(Gdx.files.internal("data/a/explo2.mp3"));
        moveM = Gdx.audio.newMusic(Gdx.files.internal("data/a/tkm.mp3"));
        readyM = Gdx.audio.newMusic(Gdx.files.internal("data/a/rady.mp3"));
        transM = Gdx.audio.newMusic(Gdx.files.internal("data/a/trans.mp3"));
        bgEndM = Gdx.audio.newMusic(Gdx.files.internal("data/a/bgend.mp3"));
        actorShootM = Gdx.audio.newMusic(Gdx.files.internal("data/a/actors.mp3"));

        // The repeating movement sound is lowered to a fifth of full volume, while the explosion
        // is set to full.
        moveM.setVolume(0.2f);
        eM.setVolume(1f);

    }


}
