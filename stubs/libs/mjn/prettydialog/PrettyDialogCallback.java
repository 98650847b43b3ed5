// Stand-in for the PrettyDialog library (not served here): see PrettyDialog.
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
