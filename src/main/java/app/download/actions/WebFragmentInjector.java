package app.download.actions;

/** Fragment injector of WebFragment (HiltWebFragmentBase) (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface WebFragmentInjector {
}
