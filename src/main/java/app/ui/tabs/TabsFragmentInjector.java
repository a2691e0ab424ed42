package app.ui.tabs;

/** Fragment injector of a tabs screen (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface TabsFragmentInjector {
}
