/*
 * Routes a list item click, by kind, either to a dialog's item listener or to the list view that
 * owns a popup. Kind 0 expects owner to be DialogBuilderParams and holder an
 * AlertDialogController; every other kind expects owner to be a ListPopup and leaves holder
 * unused.
 */
package app.alert;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import widget.ListPopup;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public DialogItemClickListener(Object owner, int kind, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                DialogBuilderParams params = (DialogBuilderParams) owner;
                DialogInterface.OnClickListener onClickListener = params.onClickListener;
                AlertDialogController dialogController = (AlertDialogController) holder;
                DialogHost alertDialog = dialogController.dialog;
                // The listener gets the dialog and the clicked position, and it runs before any
                // dismiss.
                onClickListener.onClick(alertDialog, position);
                // The dialog closes only when dismissAfterClick is true.
                // params.onClickListener must be non-null.
                if (params.dismissAfterClick) {
                    dialogController.dialog.dismiss();
                }
                break;
            default:
                ListPopup listPopup = (ListPopup) owner;
                // Selection is set on the owner view first, so its listener, reached through
                // performItemClick, sees the new position; the item id comes from the popup's
                // adapter. The popup closes whether or not a listener is set.
                listPopup.ownerView.setSelection(position);
                AdapterView listView = listPopup.ownerView;
                AdapterView.OnItemClickListener onItemClickListener = listView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    listView.performItemClick(view, position, listPopup.listAdapter.getItemId(position));
                }
                listPopup.dismiss();
        }
    }
}
