package app.trending;

/** Fragment injector of TrendingFragment (HiltFragmentBase) (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface TrendingFragmentInjector {
}
