/*
 * Declares a one-method callback type whose implementers supply runA.
 */
package com.galreto.halflife;

public interface Request {
    public void runA();
}
