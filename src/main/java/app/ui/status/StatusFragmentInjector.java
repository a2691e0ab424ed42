package app.ui.status;

/** Fragment injector of a status screen (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface StatusFragmentInjector {
}
