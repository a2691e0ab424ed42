package app.home;

/** Fragment injector of HomeFragment (BaseHomeFragment) (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface HomeFragmentComponent {
}
