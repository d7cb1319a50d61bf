/*
 * Runs both import items of the animals tab's toolbar menu through one flow: each item shows the
 * import instructions prompt, its positive button asks the service to send the instructions by
 * mail, and a confirmation dialog must follow.
 */
package com.zenmeren.controlganadero.legacy.main.animal;

import static com.zenmeren.controlganadero.BackendApp.dialogMessage;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.animal.AnimalsHome.animalsTab;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Animals tab menu: ask for the instructions to import animals, then weights, from Excel (the service mails them). */
@RunWith(RobolectricTestRunner.class)
public class ImportAnimalsTest {
    @Test
    public void requestsImportInstructions() {
        DrawerActivity home = animalsTab();
        Toolbar toolbar = home.findViewById(R.id.drawer_toolbar);
        String mailed = I18nUtils.getTranslatedResource(R.string.TR_CORREO_ENVIADO_IMPORT_INSTRUCTIONS);
        // Both items share the same dialogs, so one loop checks each of them.
        for (int item : new int[]{R.id.item_import_animals, R.id.item_import_animals_weight}) {
            toolbar.getMenu().performIdentifierAction(item, 0);
            // The dialog's message is matched against translated resources, which keeps the check
            // independent of the language in use.
            waitFor(() -> I18nUtils.getTranslatedResource(R.string.TR_IMPORTAR_INSTRUCCIONES).equals(dialogMessage()));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> mailed.equals(dialogMessage()));
            // Dismissing it makes the next item's prompt the latest dialog, so the old message
            // cannot satisfy the next wait.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }
}
