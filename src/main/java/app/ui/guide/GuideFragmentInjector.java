package app.ui.guide;

/** Fragment injector of a guide screen (a Hilt *_GeneratedInjector); SharedComponent implements it. */
public interface GuideFragmentInjector {
}
