/*
 * Declares a callback taking a response, data and an ad request.
 */
package app.ads.callbacks;

import lambdas.BaseFunction;

/** @noinspection ALL*/
public interface ThreeArgFunction extends BaseFunction
{
    Object invoke(
            Object response,
            Object data,
            Object adRequest
    );
}
