package app.ui.media;

/** Fragment injector of a media screen (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface MediaFragmentInjector {
}
