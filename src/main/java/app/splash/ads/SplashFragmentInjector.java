package app.splash.ads;

/** Fragment injector of SplashFragment (InjectableFragment) (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface SplashFragmentInjector {
}
