package app.home;

/** Fragment injector of VideoFragment (BaseLoadingFragment) (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface LoadingFragmentComponent {
}
