/*
 * Declares a class with no fields or methods.
 */
package com.galreto.g;

public class GunActor {
}
