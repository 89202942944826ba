/*
 * Clears the editor's subtitlePopup reference when that popup is dismissed, so the editor no
 * longer holds the closed popup.
 */
package com.zalvitro.pi.ui.richtext;

import razerdp.basepopup.BasePopupWindow;

class SubtitlePopupDismissHandler extends BasePopupWindow.OnDismissListener {

    final RichTextEditorActivity editor;

    SubtitlePopupDismissHandler(RichTextEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss() {
        editor.subtitlePopup = null;
    }
}
