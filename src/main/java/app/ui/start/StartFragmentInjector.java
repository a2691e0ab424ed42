package app.ui.start;

/** Fragment injector of a start screen (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface StartFragmentInjector {
}
