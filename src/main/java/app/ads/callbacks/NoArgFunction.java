package app.ads.callbacks;

import lambdas.BaseFunction;

/** @noinspection ALL*/
public interface NoArgFunction extends BaseFunction {
}
