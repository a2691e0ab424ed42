package app.ui.files;

/** Fragment injector of a files screen (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface FilesFragmentInjector {
}
