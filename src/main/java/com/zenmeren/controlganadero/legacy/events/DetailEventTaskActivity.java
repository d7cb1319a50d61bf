/*
 * Shows one event or task read-only, with actions to edit it, delete it, open its animal, or mark
 * an open task as done. onCreate only finds views; initData runs on every onResume, so after
 * returning from the edit screen the stored event is reloaded and shown again. Marking as done
 * saves the new notice type and forces a sync, whose listener callbacks hide the progress dialog
 * and show a result message. The options menu is built from currentEvent's notice type and the
 * user's delete permission.
 */
package com.zenmeren.controlganadero.legacy.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.model.Evento;
import com.zenmeren.controlganadero.legacy.model.EventoTable;
import com.zenmeren.controlganadero.legacy.model.TipoAvisoEvento;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;

/**
 * Activity which show event or task details.
 */
@CGLayoutResource(resourceId = R.layout.activity_detail_event_task)
public class DetailEventTaskActivity extends CGanaderoBaseActivity implements IApplicationUpdaterListener {
    /**
     * Intent extra key. An absent extra looks up Long.MIN_VALUE, and a null result closes the
     * screen.
     */
    private static final String EVENT_OID = "EVENT_OID";

    private Evento currentEvent;

    private Toolbar mToolbar;

    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private FloatingActionButton mFABEdit;
    // Data Containers
    private TextView mTextDate;
    private TextView mTextRepeat;
    private TextView mTextUsers;
    private TextView mTextNotes;
    private TextView mTextNotesLabel;
    private ViewGroup mContainerAsCompleted;

    private View mLLAnimalDataContainer;
    private TextView mTvAnimalName;

    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdfDay;
    private Handler mHandler;

    /**
     * Call to launch Activity showing the details of an event
     *
     * @param context Application context
     * @param eventId Event OID
     */
    public static void start(Context context, long eventId) {
        Intent intent = new Intent(context, DetailEventTaskActivity.class);
        intent.putExtra(EVENT_OID, eventId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSynchronizationPerformedListener(this);
        initComponents();
    }

    private void initComponents() {
        mHandler = new Handler();
        // Joined in initData as a day part, then day, full month name and year, formatted with the
        // default locale.
        sdfDate = new SimpleDateFormat("dd MMMM yyyy");
        sdfDay = new SimpleDateFormat("EEEE");

        mToolbar = findViewById(R.id.detail_event_task_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_alpha_50_24dp);
        // Back navigation only closes the screen.
        mToolbar.setNavigationOnClickListener(v -> mHandler.post(() -> finish()));

        mCollapsingToolbarLayout = findViewById(R.id.detail_event_task_collapsing_toolbar_layout);
        mCollapsingToolbarLayout.setCollapsedTitleTypeface(FontManager.getInstance().getRobotoRegular());
        mCollapsingToolbarLayout.setExpandedTitleTypeface(FontManager.getInstance().getRobotoRegular());

        mFABEdit = findViewById(R.id.detail_event_task_fab_edit);
        mTextDate = findViewById(R.id.detail_event_task_text_date);
        mTextRepeat = findViewById(R.id.detail_event_task_text_repeat);
        mTextUsers = findViewById(R.id.detail_event_task_text_users);
        mTextNotes = findViewById(R.id.detail_event_task_text_notes);
        mTextNotesLabel = findViewById(R.id.detail_event_task_text_notes_label);
        mContainerAsCompleted = findViewById(R.id.detail_event_task_container_btn_check);

        mLLAnimalDataContainer = findViewById(R.id.ll_detail_event_task_text_animal_container);
        mTvAnimalName = findViewById(R.id.tv_detail_event_task_text_animal_name);
    }

    private void initData() {
        // Re-read on each resume so that edits made in CreateEventTaskActivity show here.
        currentEvent = (Evento) EventoTable.getCurrent().findOneByPk(getIntent().getLongExtra(EVENT_OID, Long.MIN_VALUE));

        if (currentEvent == null) {
            // Nothing is bound when the event cannot be found.
            finish();
        } else {
            // The animal row is clickable whenever an animal id is set, even if the animal cannot
            // be loaded and the name stays empty.
            if (currentEvent.getAnimalId()!=null){
                if (currentEvent.getAnimal()!=null){
                    mTvAnimalName.setText(currentEvent.getAnimal().getNombreWithCode());
                }
                Log.d("TOBEN", "initData Detail Event Task Activity");

                mLLAnimalDataContainer.setOnClickListener(v -> {
                    AnimalDetailsActivity.start(this, currentEvent.getAnimalId());
                });
            }
            else {
                mLLAnimalDataContainer.setVisibility(View.GONE);
            }

            // Opens the create screen in edit mode by OID, the same as the menu's edit item.
            mFABEdit.setOnClickListener(v -> CreateEventTaskActivity.start(DetailEventTaskActivity.this, currentEvent.getOid()));

            mCollapsingToolbarLayout.setTitle(currentEvent.getNombre());

            // For today, the translated word for today replaces the weekday name while the full
            // date still follows, unlike the create screen, which shows the word alone.
            String day = DateUtils.isToday(currentEvent.getFecha().getTime()) ? I18nUtils.getTranslatedResource(R.string.TR_HOY) : sdfDay.format(currentEvent.getFecha().getTime());

            mTextDate.setText(StringUtils.capitalize(String.format("%s, %s", day, sdfDate.format(currentEvent.getFecha().getTime()))));
            // A null repetition shows blank; the user type is read without such a check.
            mTextRepeat.setText(currentEvent.getTipoRepeticion() != null ? currentEvent.getTipoRepeticion().getNombre() : "");
            mTextUsers.setText(currentEvent.getTipoEventoUsuarios().getNombre());

            // The label and the notes are both hidden when the note is empty.
            mTextNotesLabel.setVisibility(StringUtils.isEmpty(currentEvent.getNota()) ? View.GONE : View.VISIBLE);
            mTextNotes.setVisibility(StringUtils.isEmpty(currentEvent.getNota()) ? View.GONE : View.VISIBLE);
            mTextNotes.setText(currentEvent.getNota());

            // The done button appears only for tasks still open; the null check comes before the
            // comparison.
            mContainerAsCompleted.setVisibility(currentEvent.getTipoAvisoEventoId() != null && currentEvent.getTipoAvisoEventoId() == TipoAvisoEvento.TAREA_SIN_REALIZAR ? View.VISIBLE : View.GONE);
            // Posted so the progress dialog shows before saving. The button hides right away, and
            // the sync callbacks below close the dialog and report the result.
            mContainerAsCompleted.setOnClickListener(v -> {
                mHandler.post(() -> {
                    showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_GUARDANDO_EVENTO));
                    // 1 = Evento, 2 = Tarea, 3 = TareaCompletada
                    currentEvent.setTipoAvisoEventoId(TipoAvisoEvento.TAREA_REALIZADA);
                    currentEvent.linkIfExists();
                    currentEvent.save();
                    mContainerAsCompleted.setVisibility(View.GONE);
                    // Force synchronization
                    launchManualSynchronization();
                });
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerAsSynchronizationListener();
        // Binding happens here rather than in onCreate so the view refreshes after editing.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }

    @Override
    public void infoUpdated() {
        // Any exception from hiding the progress dialog is ignored so the message still appears.
        // This callback and the next two show the same task-marked-done message; only auth errors
        // show a generic error.
        mHandler.post(() -> {
            try {
                hideProgressDialog();
            } catch (Exception ignored) {
            }
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_TAREA_MARCADA_COMO_REALIZADA));
        });
    }

    @Override
    public void infoUpdatedWithErrors(String errorMessage) {
        mHandler.post(() -> {
            try {
                hideProgressDialog();
            } catch (Exception ignored) {
            }
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_TAREA_MARCADA_COMO_REALIZADA));
        });
    }

    @Override
    public void errorUpdatingInfo() {
        mHandler.post(() -> {
            try {
                hideProgressDialog();
            } catch (Exception ignored) {
            }
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_TAREA_MARCADA_COMO_REALIZADA));
        });
    }

    @Override
    public void authErrorUpdatingInfo() {
        mHandler.post(() -> {
            try {
                hideProgressDialog();
            } catch (Exception ignored) {
            }
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Event wording is used only when the type is NO_TAREA; a missing event or type falls back
        // to task wording.
        String editLabel = I18nUtils.getTranslatedResource(currentEvent != null && currentEvent.getTipoAvisoEventoId() != null && currentEvent.getTipoAvisoEventoId() == TipoAvisoEvento.NO_TAREA ?
                R.string.TR_EDITAR_EVENTO : R.string.TR_EDITAR_TAREA);
        String deleteLabel = I18nUtils.getTranslatedResource(currentEvent != null && currentEvent.getTipoAvisoEventoId() != null && currentEvent.getTipoAvisoEventoId() == TipoAvisoEvento.NO_TAREA ?
                R.string.TR_ELIMINAR_EVENTO : R.string.TR_ELIMINAR_TAREA);
        // Edit is always offered; delete is added only when the user may remove data.
        MenuItem editEvent = menu.add(0, 0, 0, editLabel);
        editEvent.setOnMenuItemClickListener(mnu -> {
            CreateEventTaskActivity.start(this, currentEvent.getOid());
            return true;
        });

        if (PermissionManager.getInstance().canRemoveData()) {
            MenuItem deleteEvent = menu.add(0, 1, 0, deleteLabel);
            deleteEvent.setOnMenuItemClickListener(mnu -> {
                mHandler.post(() ->
                        DialogUtils.showDialogWithListener(this, "", I18nUtils.getTranslatedResource(R.string.TR_ESTAS_SEGURO_ELIMINAR_EL_EVENTO), (dialogInterface, option) -> {
                            showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_ELIMINANDO));
                            currentEvent.softDelete();
                            finish();
                        })
                );
                return true;
            });
        }

        return true;
    }
}
