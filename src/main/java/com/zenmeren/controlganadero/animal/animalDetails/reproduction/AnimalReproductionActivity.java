/*
 * Shows the reproductive status of one animal, identified by the oid passed in the launching
 * intent, in one of two layouts inflated into a view stub: a four-step growth timeline for young
 * animals, or a status panel with births/abortions, inseminations and checks tables for adults.
 * Adult-male screens hide the births and checks tables and show inseminations only when the animal
 * has some. Local data is drawn in onCreate and again in onResume. For non-male animals, a network
 * request then fills the open or gestation days, the status text and the birth date from a JSON
 * response. Lookups after inflation go only through the inflated subtree, so initToolbar must run
 * before inflateLayout.
 */
package com.zenmeren.controlganadero.animal.animalDetails.reproduction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.animal.animalDetails.views.AnimalTableView;
import com.zenmeren.controlganadero.animal.animalDetails.views.ChequeoTableView;
import com.zenmeren.controlganadero.animal.animalDetails.views.InseminacionesTableView;
import com.zenmeren.controlganadero.animal.animalDetails.views.PartosAbortosTableView;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.EstadoReproductivo;
import com.zenmeren.controlganadero.model.EstadoReproductivoTable;
import com.zenmeren.controlganadero.model.PartoAnimal;
import com.zenmeren.controlganadero.model.PartoAnimalTable;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.utils.PicassoManager;
import com.zenmeren.controlganadero.utils.StaticResources;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

@CGLayoutResource(resourceId = R.layout.activity_animal_reproduction)
public class AnimalReproductionActivity extends CGanaderoBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key; its value is the animal's long oid, not the Animal object, and the animal
     * is reloaded from AnimalTable on arrival.
     */
    private static final String EXTRA_KEY_SELECTED_ANIMAL = "EXTRA_KEY_SELECTED_ANIMAL";

    /**
     * Alpha applied to timeline steps the animal has not reached yet, so they appear dimmed
     * against reached steps at full opacity.
     */
    private static final float UNREACHED_REPRODUCTION_STATE_ALPHA = 0.5f;

    /**
     * Root of the layout inflated from the view stub; while it is null, findViewById searches the
     * whole activity.
     */
    private View mV_root;
    private TextView mTv_animalReproductionState;
    private ImageView mImg_noDataImage;

    private AnimalTableView mPartosTableView;
    private AnimalTableView mInseminacionesTableView;
    private AnimalTableView mChequeoTableView;

    private Animal mSelectedAnimal;
    /**
     * Last open_days value received from the server, kept in a static so a new or resumed instance
     * can show it before its own request returns.
     */
    private static int numberDays;
    /**
     * Oid of the animal that numberDays belongs to; Long.MIN_VALUE means nothing has been received
     * yet, so onResume shows the cached value only when the oids match.
     */
    private static long numberDaysOid = Long.MIN_VALUE;
    static String url="";
    /**
     * One Volley queue shared by every instance, created lazily in onCreate from the application
     * context.
     */
    static RequestQueue queue;

    /**
     * Opens the screen only when PermissionManager grants the reproduction action for this animal;
     * otherwise it does nothing here.
     */
    public static void start(final Context context, final Animal selectedAnimal) {
        if (PermissionManager.getInstance().grantActionAnimal(context, selectedAnimal, PermissionManager.Action.REPRODUCTION_ACTION)) {
            Intent intent = new Intent(context, AnimalReproductionActivity.class);
            intent.putExtra(EXTRA_KEY_SELECTED_ANIMAL, selectedAnimal.getOid());
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue is static, so it is built once and reused by later instances of the screen.
        if (queue == null) {
            queue = Volley.newRequestQueue(getApplicationContext());
        }
        Log.d("DEV","AnimalReproductionActivity");
        if (getIntent().hasExtra(EXTRA_KEY_SELECTED_ANIMAL)) {
            Log.d("DEV",getIntent().getLongExtra(EXTRA_KEY_SELECTED_ANIMAL,Long.MIN_VALUE)+" Value");
            // If the extra is missing or the lookup fails, mSelectedAnimal stays null and
            // initToolbar, inflateLayout and onResume all return early.
            mSelectedAnimal = AnimalTable.getById(getIntent().getLongExtra(EXTRA_KEY_SELECTED_ANIMAL, Long.MIN_VALUE));
        }

        // Order matters: the toolbar is looked up while mV_root is still null, so the search
        // covers the whole activity and not just the stub's subtree.
        initToolbar();
        inflateLayout();

        // Male animals never query the server; for other animals the request is sent only when a
        // network is available, so offline screens keep the locally derived values.
        if (mSelectedAnimal != null && !mSelectedAnimal.getMacho()){
            Log.d("DEV","ingeso -validac");
            if (NetworkUtils.isNetworkAvailable(this)){
                dataDetail(mSelectedAnimal.getOid());
            }
        }

    }
    /**
     * Fetches the server-computed reproductive summary for the animal with this oid and writes it
     * over the views that refreshReproductionStateAndDate filled from local data.
     */
    private void dataDetail(final long oid){

        Log.d("DEV-url","https://app.herdservice.example/webservice.php/generate-reproductive/"+oid);
        url="https://app.herdservice.example/webservice.php/generate-reproductive/"+oid;

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("DEV-response",response);
                try {
                    JSONObject reader = new JSONObject(response);

                    // Every field is read as a string and parsed; a value that is not numeric
                    // throws NumberFormatException and stops the update at that point.
                    numberDays=Integer.parseInt(reader.getString("open_days"));
                    numberDaysOid = oid;
                    TextView diasAbiertos=(TextView)findViewById(R.id.tv_animal_reproduction_grown_up_days_opened);
                    TextView diasPrenez=(TextView)findViewById(R.id.tv_animal_reproduction_grown_up_days_opened_label);
                    TextView ultimoParto=(TextView)findViewById(R.id.tv_animal_reproduction_grown_up_last_birth_label);
                    TextView ultimoPartoFecha=(TextView)findViewById(R.id.tv_animal_reproduction_grown_up_last_birth);
                    // The days view only exists in some layouts; when it is missing, nothing is
                    // drawn, although numberDays and numberDaysOid were already updated above.
                    if (diasAbiertos != null) {
                        diasAbiertos.setText(""+numberDays);
                        mTv_animalReproductionState.setText(reader.getString("status"));
                        // A status_id of 1 switches the label to the last birth and shows a
                        // placeholder when the server sends the literal text null; any other id
                        // shows the expected next birth instead.
                        if (Integer.parseInt(reader.getString("status_id"))==1){
                            ultimoParto.setText("Último Parto");
                            ultimoPartoFecha.setText((reader.getString("ultimo_parto").equals("null"))?"Sin datos":reader.getString("ultimo_parto"));
                        }else{
                            ultimoParto.setText("Proximo Parto");
                            ultimoPartoFecha.setText(reader.getString("proximo_parto"));
                        }
                        // A positive gestation_days replaces the open-days number just written.
                        // For example, open_days 45 with gestation_days 0 shows 45 as days open,
                        // while gestation_days 120 shows 120 as gestation days.
                        if (Integer.parseInt(reader.getString("gestation_days"))>0){
                            diasPrenez.setText("Días Gestación");
                            diasAbiertos.setText((reader.getString("gestation_days")));
                        }else{
                            diasPrenez.setText("Días Abiertos");
                        }
                    }

                } catch (JSONException | NumberFormatException e) {

                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // networkResponse is null on timeouts and connection failures
                Log.d("DEV-err",error.networkResponse != null ? ""+error.networkResponse.statusCode : ""+error);
            }
        }) {
            // Adds a JSON content type header to the GET request.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // add it to the RequestQueue
        queue.add(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSelectedAnimal == null) {
            return;
        }

        // Reloads the animal by oid so that records added on other screens, such as
        // AddNewReproductionItemActivity, are reflected when the user returns.
        mSelectedAnimal = AnimalTable.getById(mSelectedAnimal.getOid());

        refreshReproductionStateAndDate();
        refreshTableData();
        // Shows the last open_days value received for this animal until the request below returns.
        TextView diasAbiertos=(TextView)findViewById(R.id.tv_animal_reproduction_grown_up_days_opened);
        // Shows the cached day count only when it was received for this same animal, so a value
        // fetched for a different animal is not displayed.
        if (diasAbiertos != null && numberDaysOid == mSelectedAnimal.getOid()) {
            diasAbiertos.setText(Integer.toString(numberDays));
        }

        // Requests fresh server data on every resume for non-male animals; its response later
        // overwrites the local date and state drawn just above.
        if (!mSelectedAnimal.getMacho()){
            if (NetworkUtils.isNetworkAvailable(this)){
                dataDetail(mSelectedAnimal.getOid());
            }
        }
    }

    /**
     * Fills the state text and the birth date from local data. Growing animals keep their state
     * text unchanged here, because they use the timeline layout instead.
     */
    private void refreshReproductionStateAndDate() {
        if (!mSelectedAnimal.isGrowing() && mSelectedAnimal.getEstadoReproductivo() != null) {
            mTv_animalReproductionState.setText(mSelectedAnimal.getEstadoReproductivo().getNombre());
        }

        // A known next-birth date is shown under the next-birth label. Without it, the most recent
        // past event is used and labeled as the last birth.
        Date lastDate = mSelectedAnimal.getFechaProximoParto();
        boolean thisIsNextBirth = true;

        if (lastDate == null) {
            // The date starts as the birth date of the first child returned for this mother and is
            // replaced by the last abortion record's date only when that date is later. Example: a
            // child born 200 days ago and an abortion 50 days ago show the abortion date.
            List<Animal> hijos = AnimalTable.getCurrent().findLastHijosMadreAnimal(mSelectedAnimal.getOid());
            if (hijos.size() > 0) {
                lastDate = hijos.get(0).getFechaNacimiento();
            }

            PartoAnimal lastAbortion = PartoAnimalTable.getCurrent().findLastWithAnimalOid
                    (mSelectedAnimal.getOid());
            if (lastAbortion != null && lastAbortion.getFecha() != null &&
                    (lastDate == null || lastAbortion.getFecha().getTime() > lastDate.getTime())) {
                lastDate = lastAbortion.getFecha();
            }

            thisIsNextBirth = false;
        }

        // With no next birth, no child and no dated abortion, both views keep their existing text.
        if (lastDate != null) {
            TextView lastBirthDate = (TextView) findViewById(R.id.tv_animal_reproduction_grown_up_last_birth);
            TextView lastBirthTitle = (TextView) findViewById(R.id.tv_animal_reproduction_grown_up_last_birth_label);
            if (lastBirthDate != null) {
                lastBirthDate.setText(StaticResources.DATE_FORMAT_NUMERIC.format(lastDate));
            }
            if (lastBirthTitle != null) {
                lastBirthTitle.setText(I18nUtils.getTranslatedResource(thisIsNextBirth ?
                        R.string.TR_PROXIMO_PARTO : R.string.TR_ULTIMO_PARTO));
            }
        }
    }

    /**
     * Re-queries each adult table and updates its visibility. The fields are only set for adult
     * females, so males and growing animals skip all of this.
     */
    private void refreshTableData() {
        if (mPartosTableView != null) {
            mPartosTableView.refreshData();
            mPartosTableView.showOnlyIfIsNecessary();
        }
        if (mInseminacionesTableView != null) {
            mInseminacionesTableView.refreshData();
            mInseminacionesTableView.showOnlyIfIsNecessary();
        }
        if (mChequeoTableView != null) {
            mChequeoTableView.refreshData();
            mChequeoTableView.showOnlyIfIsNecessary();
        }

        // The empty-state placeholder is hidden once any of the three tables has rows; nothing
        // here shows it again.
        if (mPartosTableView != null && mInseminacionesTableView != null && mChequeoTableView != null &&
                (mPartosTableView.size() + mInseminacionesTableView.size() + mChequeoTableView.size() > 0)) {
            hideInfoEmpty();
        }
    }

    private void initToolbar() {
        if (mSelectedAnimal == null) {
            return;
        }

        // Toolbar name and code views are assumed present once the toolbar is found; a missing
        // toolbar skips the whole setup.
        Toolbar toolbar = (Toolbar) findViewById(R.id.include_animal_reproduction_toolbar);
        if (toolbar != null) {
            TextView tvName = toolbar.findViewById(R.id.animal_general_data_text_toolbar_animal_name);
            tvName.setText(mSelectedAnimal.getNombre());

            TextView tvCode = toolbar.findViewById(R.id.animal_general_data_text_toolbar_animal_code);
            tvCode.setText(mSelectedAnimal.getCodigo());

            setSupportActionBar(toolbar);
            setTitle("");

            setUpButton(true);
        }
    }

    /**
     * Picks the stub layout from the animal's growth stage and starts screen tracking. The add
     * button is shown only for adult females.
     */
    private void inflateLayout() {
        if (mSelectedAnimal == null) {
            return;
        }

        boolean isGrowing = mSelectedAnimal.isGrowing();
        boolean isMale = mSelectedAnimal.getMacho();
        if (!isGrowing && !isMale) {
            findViewById(R.id.fab_animal_reproduction_grown_up_add).setVisibility(View.VISIBLE);
        }

        ViewStubCompat vsc_toInflate =
                (ViewStubCompat) findViewById(R.id.vsc_animal_reproduction_main_layout);
        vsc_toInflate.setLayoutResource(isGrowing ? R.layout.layout_animal_reproduction_growing :
                R.layout.layout_animal_reproduction_grown_up_one);
        // After this assignment every findViewById call in the activity resolves inside the
        // inflated layout.
        mV_root = vsc_toInflate.inflate();

        if (isGrowing) {
            initGrowingAnimal(isMale);
            TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_ESTADO_PRODUCTIVO_INIT);
        } else {
            initGrownUpAnimal(isMale);
            TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_ESTADO_REPRODUCTIVO_ANIMAL);
        }
    }

    /**
     * Caches the placeholder image and state text that hideInfoEmpty and the network response use
     * later.
     */
    private void initGrownUpAnimal(boolean isMale) {        // ESTADO REPRODUCTIVO MAYORES

        mImg_noDataImage = (ImageView) findViewById(R.id.img_animal_reproduction_grown_up_caw);
        mTv_animalReproductionState = (TextView) findViewById(R.id.tv_animal_reproduction_grown_up_state);

        if (isMale) {
            initMaleGrownUpAnimal();
        } else {
            initFemaleGrownUpAnimal();
        }
    }

    private void initFemaleGrownUpAnimal() {
        // Each adult-female table is set to a limit of 3 rows.
        int limit = 3;

        mPartosTableView = (PartosAbortosTableView) findViewById(R.id.patv_animal_reproduction_partos_abortos);
        mPartosTableView.setAnimal(mSelectedAnimal);
        mPartosTableView.setLimite(limit);
        mPartosTableView.showOnlyIfIsNecessary();

        mInseminacionesTableView = (InseminacionesTableView) findViewById(R.id.itv_animal_reproduction_inseminaciones);
        mInseminacionesTableView.setAnimal(mSelectedAnimal);
        mInseminacionesTableView.setLimite(limit);
        mInseminacionesTableView.showOnlyIfIsNecessary();

        mChequeoTableView = (ChequeoTableView) findViewById(R.id.ctv_animal_reproduction_chequeos);
        mChequeoTableView.setAnimal(mSelectedAnimal);
        mChequeoTableView.setLimite(limit);
        mChequeoTableView.showOnlyIfIsNecessary();

        // Same rule as refreshTableData: any row in any table hides the empty-state placeholder.
        if (mPartosTableView.size() + mInseminacionesTableView.size() + mChequeoTableView.size()
                > 0) {
            hideInfoEmpty();
        }
    }

    /**
     * Hides rows 1 and 3 and the births and checks tables. The inseminations view is only a local
     * variable here, so refreshTableData never updates it.
     */
    private void initMaleGrownUpAnimal() {
        findViewById(R.id.tr_animal_reproduction_row_1).setVisibility(View.GONE);
        findViewById(R.id.tr_animal_reproduction_row_3).setVisibility(View.GONE);
        findViewById(R.id.patv_animal_reproduction_partos_abortos).setVisibility(View.GONE);
        findViewById(R.id.ctv_animal_reproduction_chequeos).setVisibility(View.GONE);

        InseminacionesTableView inseminacionesTableView =
                (InseminacionesTableView) findViewById(R.id.itv_animal_reproduction_inseminaciones);
        if (!mSelectedAnimal.getInseminacionesAnimal().isEmpty()) {
            inseminacionesTableView.setAnimal(mSelectedAnimal);
            hideInfoEmpty();
        } else {
            inseminacionesTableView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the four-step timeline. The steps are looked up by sex-specific state oids, and each
     * step's icon, name and date are filled only when that state exists in
     * EstadoReproductivoTable.
     */
    private void initGrowingAnimal(boolean isMale) {        // ESTADO REPRODUCTIVO CRIA

        ImageView imageStep;
        TextView txtStep;
        TextView txtDate;

        imageStep = (ImageView) findViewById(R.id.img_animal_reproduction_step_1);
        txtStep = (TextView) findViewById(R.id.tv_animal_reproduction_name_step_1);
        txtDate = (TextView) findViewById(R.id.tv_animal_reproduction_date_step_1);

        EstadoReproductivo estado_1 = EstadoReproductivoTable.getCurrent().findOneByOid(
                isMale ? EstadoReproductivo.TERNERO : EstadoReproductivo.TERNERA);
        if (estado_1 != null) {
            PicassoManager.getInstance().loadImg(imageStep, estado_1.getIcono());
            txtStep.setText(estado_1.getNombre());
            txtDate.setText(mSelectedAnimal != null ? mSelectedAnimal.getDateForReprodState
                    (estado_1) : "");
        }

        View layoutStep_2 = findViewById(R.id.ll_animal_reproduction_step_2);
        imageStep = (ImageView) findViewById(R.id.img_animal_reproduction_step_2);
        txtStep = (TextView) findViewById(R.id.tv_animal_reproduction_name_step_2);
        TextView txtDate_2 = (TextView) findViewById(R.id.tv_animal_reproduction_date_step_2);

        EstadoReproductivo estado_2 = EstadoReproductivoTable.getCurrent().findOneByOid(
                isMale ? EstadoReproductivo.DESTETADO : EstadoReproductivo.DESTETADA);
        if (estado_2 != null) {
            PicassoManager.getInstance().loadImg(imageStep, estado_2.getIcono());
            txtStep.setText(estado_2.getNombre());
            txtDate_2.setText(mSelectedAnimal != null ? mSelectedAnimal.getDateForReprodState
                    (estado_2) : "");
        }

        View layoutStep_3 = findViewById(R.id.ll_animal_reproduction_step_3);
        imageStep = (ImageView) findViewById(R.id.img_animal_reproduction_step_3);
        txtStep = (TextView) findViewById(R.id.tv_animal_reproduction_name_step_3);
        TextView txtDate_3 = (TextView) findViewById(R.id.tv_animal_reproduction_date_step_3);

        EstadoReproductivo estado_3 = EstadoReproductivoTable.getCurrent().findOneByOid(
                isMale ? EstadoReproductivo.NOVILLO : EstadoReproductivo.NOVILLA);
        if (estado_3 != null) {
            PicassoManager.getInstance().loadImg(imageStep, estado_3.getIcono());
            txtStep.setText(estado_3.getNombre());
            txtDate_3.setText(mSelectedAnimal != null ? mSelectedAnimal.getDateForReprodState
                    (estado_3) : "");
        }

        View layoutStep_4 = findViewById(R.id.ll_animal_reproduction_step_4);
        imageStep = (ImageView) findViewById(R.id.img_animal_reproduction_step_4);
        txtStep = (TextView) findViewById(R.id.tv_animal_reproduction_name_step_4);
        TextView txtDate_4 = (TextView) findViewById(R.id.tv_animal_reproduction_date_step_4);

        EstadoReproductivo estado_4 = EstadoReproductivoTable.getCurrent().findOneByOid(
                isMale ? EstadoReproductivo.TORO : EstadoReproductivo.VACIA);
        if (estado_4 != null) {
            PicassoManager.getInstance().loadImg(imageStep, estado_4.getIcono());
            txtStep.setText(estado_4.getNombre());
            txtDate_4.setText(mSelectedAnimal != null ? mSelectedAnimal.getDateForReprodState
                    (estado_4) : "");
        }

        // Proximo paso a estado
        TextView tv_next_step = (TextView) findViewById(R.id.tv_animal_reproduction_next_step);
        TextView tv_next_step_date = (TextView) findViewById(R.id.tv_animal_reproduction_next_step_date);
        // An animal with no state is treated as being at step 1.
        EstadoReproductivo maxStep = mSelectedAnimal.getEstadoReproductivo() != null ?
                mSelectedAnimal.getEstadoReproductivo() : estado_1;
        // Only steps 1 to 3 match a branch. Each branch reveals step numbers up to the current
        // step, dims later steps and copies the next step's name and date. For example, at step 2,
        // steps 3 and 4 are dimmed to 0.5 and step 3 is shown as next. At step 4, or at a state
        // outside the four, nothing is dimmed and the next-step views keep their layout text.
        if (maxStep != null && estado_1 != null && maxStep.getOid().equals(estado_1.getOid()) && estado_2 != null) {
            layoutStep_2.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            layoutStep_3.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            layoutStep_4.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            tv_next_step.setText(estado_2.getNombre());
            tv_next_step_date.setText(txtDate_2.getText());
        } else if (maxStep != null && estado_2 != null && maxStep.getOid().equals(estado_2.getOid()) && estado_3 != null) {
            findViewById(R.id.tv_animal_reproduction_step_2_num).setVisibility(View.VISIBLE);
            layoutStep_3.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            layoutStep_4.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            tv_next_step.setText(estado_3.getNombre());
            tv_next_step_date.setText(txtDate_3.getText());
        } else if (maxStep != null && estado_3 != null && maxStep.getOid().equals(estado_3.getOid()) && estado_4 != null) {
            findViewById(R.id.tv_animal_reproduction_step_2_num).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_animal_reproduction_step_3_num).setVisibility(View.VISIBLE);
            layoutStep_4.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            tv_next_step.setText(estado_4.getNombre());
            tv_next_step_date.setText(txtDate_4.getText());
        }

    }

    @Override
    public void onClick(View v) {
        // The add button opens the screen for a new reproduction record, passing the animal's oid.
        if (v.getId() == R.id.fab_animal_reproduction_grown_up_add) {
            AddNewReproductionItemActivity.start(this, mSelectedAnimal.getOid());
        }
    }

    /**
     * Returns the whole number of days between now and the abortion date, in either direction, or
     * an empty string when that number is 0. For example, 36 hours gives "1" and 10 hours gives
     * "".
     */
    private String getDaysUntilNow(PartoAnimal lastAbortion) {
        long millis = System.currentTimeMillis() - lastAbortion.getFecha().getTime();

        long days = TimeUnit.MILLISECONDS.toDays(Math.abs(millis));
        return days != 0 ? String.valueOf(days) : "";
    }

    /**
     * Hides the placeholder image and its text together. The image's visibility acts as the guard,
     * so repeat calls do nothing; in the growing layout the image field stays null and this does
     * nothing.
     */
    private void hideInfoEmpty() {
        if (mImg_noDataImage != null && mImg_noDataImage.getVisibility() != View.GONE) {
            mImg_noDataImage.setVisibility(View.GONE);
            TextView noDataText = (TextView) findViewById(R.id.tv_animal_reproduction_grown_up_no_data);
            if (noDataText != null) {
                noDataText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button, enabled by setUpButton in initToolbar, behaves like the back
            // button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends every lookup, including those from the listeners above, to the inflated stub layout
     * once it exists, so IDs outside that subtree return null after inflation.
     */
    @Override
    public View findViewById(int id) {
        return mV_root != null ? mV_root.findViewById(id) : super.findViewById(id);
    }
}
