package app.ui.main;

/** Fragment injector of the main screen (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface MainFragmentInjector {
}
