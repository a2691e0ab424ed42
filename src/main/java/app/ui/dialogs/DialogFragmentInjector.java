package app.ui.dialogs;

/** Fragment injector of a dialog screen (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface DialogFragmentInjector {
}
