package app.dialogs;

// Marker of the app's dialog helpers (ProgressDialogHelper)
public interface DialogContract {
}
