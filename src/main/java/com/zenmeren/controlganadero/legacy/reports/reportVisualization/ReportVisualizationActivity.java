/*
 * Shows one saved report: the report row is loaded from the local report table by the id in the
 * intent, and its stored JSON table data is parsed into a Table for the table view and the title.
 * The toolbar share action sends a link made of the configured share base URL and the report's
 * share token, but only for pro users or users invited by a pro user. Other users get a dialog
 * whose button opens the premium advantages screen. mCurrentReport is set in onCreate and read
 * later by the share action, so sharing relies on that load having found the report.
 */
package com.zenmeren.controlganadero.legacy.reports.reportVisualization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.model.Informe;
import com.zenmeren.controlganadero.legacy.model.InformeTable;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.premium.PremiumAdvantagesActivity;
import com.zenmeren.controlganadero.legacy.settings.AppSettings;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.LaunchUtils;

import org.json.JSONException;
import org.json.JSONObject;

@CGLayoutResource(resourceId = R.layout.activity_report_visualization)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_INFORME, menuId = R.menu.menu_report_visualization)
public class ReportVisualizationActivity extends CGanaderoToolbarBaseActivity {

    private static final String ARGS_REPORT_ID = "ARGS_REPORT_ID";
    private CGTableView mCGTable;
    private TextView mTitle;
    private Informe mCurrentReport;

    /**
     * The report id is the local oid that initTableData looks up.
     */
    public static void start(Context from, long reportId){
        Intent i = new Intent(from, ReportVisualizationActivity.class);
        i.putExtra(ARGS_REPORT_ID, reportId);
        from.startActivity(i);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();
        initTableData();
    }

    private void initTableData() {
        if(getIntent().hasExtra(ARGS_REPORT_ID)){
            // The Long.MIN_VALUE default is never used here, since the extra is known to be
            // present.
            long informeId = getIntent().getLongExtra(ARGS_REPORT_ID, Long.MIN_VALUE);
            mCurrentReport = InformeTable.getCurrent().findOneWithColumn(InformeTable.getCurrent().columnOid, informeId);

            try {
                // A JSON parse error is only printed; the table then keeps no data and the title
                // keeps its layout state.
                Table loadedTable = Table.fromJson(new JSONObject(mCurrentReport.getTableData()));

                mCGTable.setData(loadedTable);

                // The title is hidden when the report table has an empty title, and shown
                // otherwise.
                mTitle.setVisibility(StringUtils.isEmpty(loadedTable.getTitle()) ? View.GONE : View.VISIBLE);
                mTitle.setText(loadedTable.getTitle());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Returns false when there is no current user; otherwise true if the user is pro or was
     * invited by a pro user.
     */
    public static boolean canShareReport(){
        User currentUser = UserTable.getCurrentUser();
        return (currentUser != null && currentUser.isUserPro()) ||
                (currentUser != null && currentUser.isUserInvitedByProUser());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base handling runs first and its return value is ignored; this method returns true
        // only for the share item and false for everything else.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.item_report_visualization_share:
                if(canShareReport()){
	                // The token is appended directly to the base URL with no separator, so the
	                // configured base must already end with whatever separator the link needs.
	                String urlInforme = String.format("%s%s",
			                AppSettings.getInstance().getCOControlGanaderoShareInfomeBaseURL(),
			                mCurrentReport.getShareToken());

                    LaunchUtils.launchShare(this, I18nUtils.getTranslatedResource(R.string.TR_INFORME), urlInforme);
                } else {
                    // No title is passed; confirming the message opens the premium advantages
                    // screen.
                    DialogUtils.showDialogWithListener(this,
                            null,
                            I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_COMPARTIR_INFORMES),
                            (dialogInterface, i) -> {
                                PremiumAdvantagesActivity.start(ReportVisualizationActivity.this);
                            });
                }
                // The share item counts as handled whether the link was shared or the upgrade
                // dialog was shown.
                return true;
            default:
                return false;
        }
    }

    private void initComponents() {
        mCGTable = (CGTableView) findViewById(R.id.report_visualization_cgtable);
        mTitle = (TextView) findViewById(R.id.tv_report_visualization_title);
    }
}
