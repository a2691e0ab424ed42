package app.ui.dialogs;

/** Fragment injector of a bottom-sheet screen (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface SheetFragmentInjector {
}
