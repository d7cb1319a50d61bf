/*
 * Shows a stored report as a table, checks the user's subscription over HTTP, and lets entitled
 * users share the report. start launches the activity with the report id and creates the shared
 * Volley queue on first use. onCreate binds the views, loads the report row by id, parses its JSON
 * table data into the table view and title, and then queues the subscription request. The share
 * menu item builds a link from a base URL and the report's share token; users who may not share
 * get a dialog leading to the premium screen.
 */
package com.zenmeren.controlganadero.reports.reportVisualization;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.model.Informe;
import com.zenmeren.controlganadero.model.InformeTable;
import com.zenmeren.controlganadero.model.User;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.premium.PremiumAdvantagesActivity;
import com.zenmeren.controlganadero.settings.AppSettings;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.LaunchUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@CGLayoutResource(resourceId = R.layout.activity_report_visualization)
@CGToolbarMenuResource(titleTranslation = R.string.TR_INFORME, backButton = CGToolbarMenuResource.BackButton.CROSS, menuId = R.menu.menu_report_visualization)
public class ReportVisualizationActivity extends CGanaderoToolbarBaseActivity {

	/**
	 * Shared by every instance and built from the application context, so it holds no activity. It
	 * is created only in start, so initSuscription relies on start having run earlier in the same
	 * process.
	 */
	static RequestQueue queue;
	private static final String ARGS_REPORT_ID = "ARGS_REPORT_ID";

	private CGTableView mCGTable;
	private TextView mTitle;

	private Informe mCurrentReport;

	public static void start(Context context, long reportId) {
		Intent intent = new Intent(context, ReportVisualizationActivity.class);
		intent.putExtra(ARGS_REPORT_ID, reportId);
		context.startActivity(intent);
		// The queue is created after startActivity, but when start runs on the main thread the new
		// activity's onCreate comes later, so the queue already exists when initSuscription adds
		// to it.
		if (queue == null) {
			queue = Volley.newRequestQueue(context.getApplicationContext());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initComponents();
		initTableData();
		// Runs after initTableData, so the table is already filled while the subscription request
		// is pending.
		initSuscription();
		Log.d("TRACE","ReportVisualizationActivity");
	}

	public void initSuscription(){
		// The path ends with the current user's oid, so a current user must exist when this runs.
		String url = "https://api.service.example/webservice.php/validate-suscription/" + UserTable.getCurrentUser().getOid();
		Log.d("TRACE-url",url);
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
			new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					Log.d("TRACE-response",response);
					// A body that is not JSON, or that has no status key, throws JSONException and
					// is ignored: no toast and no dialog.
					try {
						JSONObject obj = new JSONObject(response);
						Toast.makeText(getContext(),obj.getString("status"),Toast.LENGTH_LONG).show();
						// The status is shown as a toast on every parsed reply, but the renewal
						// dialog opens only when it is exactly the string "false".
						if(obj.getString("status").equals("false")){
							AlertDialog.Builder builder;
							builder = new AlertDialog.Builder(getContext(),R.style.AlertDialogThemeCustom);
							builder.setMessage("Su memebresia se encuentra vencida favor renovarla para seguir disfrutando de su servicio")
								.setCancelable(true)
								.setPositiveButton("Renovar", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										// The renew button opens the membership page in whatever
										// app handles ACTION_VIEW for web links.
										Uri uri = Uri.parse("https://www.service.example/membresias");
										Intent intent = new Intent(Intent.ACTION_VIEW, uri);
										startActivity(intent);
									}
								})
								.setNegativeButton("No", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});

							AlertDialog alert = builder.create();
							alert.show();
						}

					} catch (JSONException e) { }
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// Connection errors and timeouts carry no network response
					Log.d("TRACE-err", error.networkResponse != null ? "" + error.networkResponse.statusCode : String.valueOf(error));
				}
			}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
					Map<String, String> headers = new HashMap<>();
					headers.put("Content-Type", "application/json");
					return headers;
			}
		};
// Add the request to the RequestQueue.
		queue.add(stringRequest);
	}


	private void initTableData() {
		if(getIntent().hasExtra(ARGS_REPORT_ID)) {
			// hasExtra was already checked, so Long.MIN_VALUE is used only if the extra holds a
			// type other than long.
			long idReport = getIntent().getLongExtra(ARGS_REPORT_ID, Long.MIN_VALUE);
			// The report found by its oid column is kept in mCurrentReport, because the share
			// action later reads its share token.
			mCurrentReport = InformeTable.getCurrent().findOneWithColumn(InformeTable.getCurrent().columnOid, idReport);
			try {
				// The table data is stored as a JSON string; if parsing fails, the error is
				// printed and the table and title keep their layout defaults.
				JSONObject jsonTable = new JSONObject(mCurrentReport.getTableData());
				Log.d("TRACE-initTableData",jsonTable.toString());
				Table table = Table.fromJson(jsonTable);
				mCGTable.setData(table);
				// GONE rather than INVISIBLE, so an empty title takes no space above the table.
				mTitle.setVisibility(!StringUtils.isEmpty(table.getTitle())? View.VISIBLE : View.GONE);
				mTitle.setText(table.getTitle());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean canShareReport(){
		User user = UserTable.getCurrentUser();
		if(user != null){
			// Sharing is allowed for pro users and for users invited by a pro user; with no
			// current user it returns false.
			return user.isUserPro() || user.isUserInvitedByProUser();
		} else {
			return false;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The base handler runs first, but its return value is dropped: only the share item
		// returns true, and every other item returns false.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()){
			case R.id.item_report_visualization_share:
				if(canShareReport()) {
					// The link is the base URL and the token joined with no separator, so base
					// "B/" and token "T" give "B/T".
					String reportURL = String.format("%s%s", AppSettings.getInstance().getCOControlGanaderoShareInfomeBaseURL(), mCurrentReport.getShareToken());
					LaunchUtils.launchShare(this, I18nUtils.getTranslatedResource(R.string.TR_INFORME), reportURL);
				}else{
					DialogUtils.showDialogWithListener(this,
							null,
						I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_COMPARTIR_INFORMES),
						(callback, which) -> PremiumAdvantagesActivity.start(this));
				}
			return true;
		}
		return false;
	}

	private void initComponents() {
		mCGTable = (CGTableView) findViewById(R.id.report_visualization_cgtable);
		mTitle = (TextView) findViewById(R.id.tv_report_visualization_title);
	}

}
