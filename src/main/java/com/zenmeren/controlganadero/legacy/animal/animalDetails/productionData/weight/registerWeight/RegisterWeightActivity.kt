/*
 * Runs a screen that records a new weight entry for an animal or edits an existing one, optionally
 * reading the value from a Bluetooth scale and picking the animal by chip code. onCreate binds the
 * views, sets up the date, diet and button handlers, loads the animal and weight record from the
 * intent, then registers the scale and chip callbacks. Each changed scale reading restarts a
 * two-second countdown; when it runs out, the reading is marked stable and copied into the weight
 * field. Saving validates the fields, persists a PesoAnimal and returns its oid as the result.
 * onDestroy cancels the countdown and swaps the scale callbacks for no-ops.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.weight.registerWeight

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout

import com.zenmeren.commons.i18n.I18nUtils
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.bluetooth.data.BluetoothGattConnectionStatus
import com.zenmeren.controlganadero.bluetooth.manager.BluetoothWeightMachineConnectManager
import com.zenmeren.controlganadero.bluetooth.manager.InputReaderChipCodeManager
import com.zenmeren.controlganadero.legacy.animal.searchAnimal.SearchAnimalActivity
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText
import com.zenmeren.controlganadero.legacy.model.Animal
import com.zenmeren.controlganadero.legacy.model.AnimalTable
import com.zenmeren.controlganadero.legacy.model.PesoAnimal
import com.zenmeren.controlganadero.legacy.model.PesoAnimalTable
import com.zenmeren.controlganadero.legacy.model.TipoDieta
import com.zenmeren.controlganadero.legacy.model.TipoDietaTable
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager
import com.zenmeren.controlganadero.legacy.utils.DialogUtils
import com.zenmeren.controlganadero.legacy.utils.Feedback
import com.zenmeren.controlganadero.legacy.utils.GenericUtils
import com.zenmeren.controlganadero.legacy.utils.PermissionManager
import com.zenmeren.controlganadero.legacy.utils.StaticResources
import com.zenmeren.controlganadero.uicore.utils.gone
import com.zenmeren.controlganadero.uicore.utils.visibleIf
import com.zenmeren.controlganadero.user.UserMeasures
import com.zenmeren.controlganadero.wrapper.Translation
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.Serializable
import java.util.Calendar

@CGToolbarMenuResource(titleTranslation = R.string.TR_REGISTRAR_PESO, backButton = CGToolbarMenuResource.BackButton.CROSS)
@CGLayoutResource(resourceId = R.layout.activity_register_weight)
class RegisterWeightActivity : CGanaderoToolbarBaseActivity() {
    companion object{
        /**
         * Public because it names both the incoming weight-record extra and the result extra set
         * on save.
         */
        const val ARGS_WEIGHT_ID = "ARGS_WEIGHT_ID"
        private const val ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID"
        /**
         * Request code that onActivityResult matches to pick up the animal chosen in
         * SearchAnimalActivity.
         */
        private const val REQ_CODE_SEARCH_ANIMAL: Int = 23824

        /**
         * Opens the screen for a new weight of a fixed animal; initArgs then hides the scale
         * panel.
         */
        @JvmStatic
        fun start(activity: Activity, animalId: Long, requestCode: Int) {
            val intent = Intent(activity, RegisterWeightActivity::class.java)
            intent.putExtra(ARGS_ANIMAL_ID, animalId)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Opens the screen to edit the weight record with pesoAnimalId, whose fields
         * initPesoAnimalData loads.
         */
        @JvmStatic
        fun start(activity: Activity, animalId: Long, pesoAnimalId: Long, requestCode: Int) {
            val intent = Intent(activity, RegisterWeightActivity::class.java)
            intent.putExtra(ARGS_ANIMAL_ID, animalId)
            intent.putExtra(ARGS_WEIGHT_ID, pesoAnimalId)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Opens without an animal and not for a result, so no result reaches the caller; the
         * animal comes from search or a chip read, and the scale panel can appear.
         */
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, RegisterWeightActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Resolved on first access, so these must not be read before the layout is in place.
     */
    private val layoutAnimalSelected: LinearLayout by lazy { findViewById<LinearLayout>(R.id.layoutAnimalSelected) }
    private val constraintLayoutWeightValue: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.constraintLayoutWeightValue) }
    private val textViewWeightValue: TextView by lazy { findViewById<TextView>(R.id.textViewWeightValue) }
    private val viewWeightValue: View by lazy { findViewById<View>(R.id.viewWeightValue) }
    private val textViewWeightStabilityStatus: TextView by lazy { findViewById<TextView>(R.id.textViewWeightStabilityStatus) }
    private val textViewWeightMeasure: TextView by lazy { findViewById<TextView>(R.id.textViewWeightMeasure) }

    /**
     * Nullable views assigned in initComponents, which onCreate calls first.
     */
    private var mTextAnimalSelected: TextView? = null
    private var mInputWeight: I18nMaterialEditText? = null
    private var mSpinnerDiet: AppCompatSpinner? = null
    private var mInputNotes: I18nMaterialEditText? = null
    private var mButtonSave: Button? = null
    /**
     * Animal the weight belongs to; set from the intent, the search result or a chip read, and
     * saving is refused while it is null.
     */
    private var mArgsAnimal: Animal? = null
    private var mInputAge: I18nMaterialEditText? = null
    /**
     * Date of the weighing; initDateInput sets it to now if it is unset.
     */
    private var mSelectedDate: Calendar? = null
    private var mAdapterDiet: AdapterDiets? = null
    /**
     * Record being edited; when null, generateWeightFromFields creates a new one.
     */
    private var mArgsPesoAnimal: PesoAnimal? = null

    private val inputReaderChipCodeManager = InputReaderChipCodeManager()
    /**
     * Last scale reading; a different incoming value restarts the countdown, and onFinish copies
     * the value only when this is above zero.
     */
    private var lastWeightValue: Float = 0f

    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initComponents must run first because the later steps use its views; initArgs runs after
        // the spinner and date setup because initPesoAnimalData overwrites the diet selection and
        // the date.
        initComponents()
        initDateInput()
        initSpinnerDiets()
        initButtons()
        initArgs()
        handleConnectionWeight()
        handleReadChipCode()
    }

    override fun onDestroy() {
        timer?.cancel()
        // The connection manager is accessed as a singleton, so the callbacks would outlive this
        // activity; no-op lambdas keep it from touching destroyed views.
        BluetoothWeightMachineConnectManager.setCallbackStatus { _, _ -> }
        BluetoothWeightMachineConnectManager.setCallbackOnWeight { _ -> }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The search screen reports the chosen animal's id, with -1 used as the default when
            // the extra is absent.
            resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_SEARCH_ANIMAL  && data != null -> {
                val animalSelectedId = data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, -1)
                mArgsAnimal = AnimalTable.getById(animalSelectedId)
                mTextAnimalSelected?.text = "${mArgsAnimal?.nombre} · ${mArgsAnimal?.primaryCode}"
            }
        }
    }

    /**
     * Only key-down characters go to the chip reader, and every event still reaches super, so a
     * focused field also receives the typed character.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event)
        }

        inputReaderChipCodeManager.push(event.unicodeChar)

        return super.dispatchKeyEvent(event)
    }

    private fun handleReadChipCode() {
        inputReaderChipCodeManager.setOnReadChipCode { chipCode ->
            chipCode?.let {
                // The label and mArgsAnimal change only when the chip matches an animal.
                AnimalTable.searchUniqueCodeReference(it)?.let { found ->
                    mArgsAnimal = found
                    mTextAnimalSelected?.text = "${mArgsAnimal?.nombre} · ${mArgsAnimal?.primaryCode}"
                }
            }
        }
    }

    private fun handleConnectionWeight(){
        // The scale panel shows only when the status is CONNECTED and no animal id was passed, and
        // the date input shows in exactly the other cases. For example, connected via
        // start(activity) shows the panel and hides the date input, so the date stays today.
        BluetoothWeightMachineConnectManager.setCallbackStatus { _, status ->
            runOnUiThread {
                constraintLayoutWeightValue.visibleIf(
                        status == BluetoothGattConnectionStatus.CONNECTED && !intent.hasExtra(ARGS_ANIMAL_ID)
                )
                mInputAge?.visibleIf(
                        !(status == BluetoothGattConnectionStatus.CONNECTED && !intent.hasExtra(ARGS_ANIMAL_ID))
                )
                textViewWeightMeasure?.text = UserMeasures.instance?.weight?.symbol
            }
        }

        // The change check runs in the callback, while the display update and the lastWeightValue
        // update are posted to the UI thread.
        BluetoothWeightMachineConnectManager.setCallbackOnWeight { weightValue ->
            if (lastWeightValue != weightValue) {
                restartTimer()
            }
            runOnUiThread {
                // Keep at most two decimals, always with a dot as separator
                val weightWithTwoDecimals = String.format("%.2f", weightValue)
                        .replace(",",".")
                        .toDouble().toString()
                // Keeps the digits, the dot and up to two decimals. For example, 123.456 becomes
                // "123.46" and then 123.46, while 250.0 becomes "250.00" and then "250.0". The
                // comma replace covers locales that format decimals with a comma.
                val regex = Regex("[0-9]+\\.[0-9]{1,2}")
                val weightFormatted = regex.findAll(weightWithTwoDecimals)
                        .map { it.value }
                        .toList()[0]
                textViewWeightValue.text = weightFormatted
                lastWeightValue = weightValue
            }
        }
    }

    private fun initDateInput() {
        // An already set date is kept, so initPesoAnimalData can assign the record's date and call
        // this again just to refresh the text.
        if (mSelectedDate == null) {
            mSelectedDate = Calendar.getInstance()
        }

        mInputAge?.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate?.time))
        mInputAge?.setOnClickListener {
            GenericUtils.forceKeyboardClose(this)
            chooseDate()
        }

    }

    private fun chooseDate() {
        // Opens the picker on the chosen date, or on today if none is set.
        var calendar = mSelectedDate
        if (calendar == null) {
            calendar = Calendar.getInstance()
        }

        val datePickerDialog = DatePickerDialog.newInstance(
                { _, year, monthOfYear, dayOfMonth ->
                    mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth)

                    // Clearing the time lets picking today pass the "not in the future" check in
                    // allFieldsAreOk. A date from createCalendarFrom would otherwise keep the
                    // current clock time.
                    mSelectedDate?.let {
                        it.set(Calendar.MINUTE, 0)
                        it.set(Calendar.HOUR_OF_DAY, 0)
                        it.set(Calendar.SECOND, 0)
                    }

                    mInputAge?.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate?.time))
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))

        // Styles the picker and shows it through the activity's fragmentManager under a fixed tag.
        datePickerDialog.version = DatePickerDialog.Version.VERSION_2
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA))
        datePickerDialog.accentColor = 0xff4cb767.toInt()
        datePickerDialog.setCancelColor(Color.BLACK)
        datePickerDialog.setOkColor(0xffe53935.toInt())
        datePickerDialog.show(fragmentManager, "FRAGMENT_DATE_PICKER")
    }

    private fun createCalendarFrom(year: Int, monthOfYear: Int, dayOfMonth: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        return calendar
    }

    private fun initButtons() {
        mButtonSave?.setOnClickListener {
            when {
                // The checks run in order: write permission, then an animal, then field
                // validation. Validation failures show errors on the fields instead of a dialog.
                !PermissionManager.getInstance().canAddOrModifyData() -> showActionNotAllowedDialog()
                mArgsAnimal == null -> {
                    DialogUtils.showDialog(this, Translation.get(R.string.TR_ANIMAL_OBLIGATORIO))
                }
                allFieldsAreOk() -> {
                    val pesoAnimal: PesoAnimal? = generateWeightFromFields()
                    AnimalManager.getInstance().savePesoAnimal(pesoAnimal)

                    launchManualSynchronization()
                    // Returns the saved record's oid under ARGS_WEIGHT_ID so the caller can find
                    // the entry.
                    setResult(Activity.RESULT_OK, Intent().putExtra(ARGS_WEIGHT_ID, pesoAnimal?.oid as Serializable?))
                    Feedback.dataSuccess()
                    finish()
                }
            }
        }

        // The chosen animal comes back through onActivityResult with REQ_CODE_SEARCH_ANIMAL.
        layoutAnimalSelected.setOnClickListener {
            SearchAnimalActivity.start(
                    this,
                    SearchAnimalActivity.AnimalSearchFlag.ALL_NOT_SOLD, REQ_CODE_SEARCH_ANIMAL)
        }
    }

    /**
     * Every check runs instead of stopping at the first failure, so all field errors show
     * together. Both date checks write to mInputAge, so the birth-date message wins when both
     * fail.
     */
    private fun allFieldsAreOk(): Boolean {
        var allFieldsAreOk = true

        if (mInputWeight?.text.toString().isEmpty()) {
            mInputWeight?.error = I18nUtils.getTranslatedResource(R.string.TR_PESO_OBLIGATORIO)
            allFieldsAreOk = false
        }

        // Today includes the current time, so a picked date with its time cleared to midnight is
        // never after it.
        val today = Calendar.getInstance()
        if (mSelectedDate?.after(today) == true) {
            allFieldsAreOk = false
            mInputAge?.error = I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA)
        }

        val birthDate = Calendar.getInstance()
        // The animal's birth date is the lower bound for the weighing date.
        birthDate.time = mArgsAnimal?.fechaNacimiento
        if (mSelectedDate?.before(birthDate) == true) {
            allFieldsAreOk = false
            mInputAge?.error = I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO)
        }

        return allFieldsAreOk
    }

    private fun generateWeightFromFields(): PesoAnimal? {
        // Reusing the loaded record makes saving update it rather than add a new one.
        if (mArgsPesoAnimal == null) {
            mArgsPesoAnimal = PesoAnimal()
        }

        mArgsPesoAnimal?.let {
            it.setAnimal(mArgsAnimal)
            // The weight is parsed from the text field, which the save path has checked only for
            // being non-empty.
            it.peso = mInputWeight?.text.toString().toFloat()
            it.tipoDieta = mSpinnerDiet?.selectedItem as TipoDieta
            it.notas = mInputNotes?.text.toString()
            it.fecha = mSelectedDate?.time
        }

        return mArgsPesoAnimal
    }

    private fun initSpinnerDiets() {
        // Loads every diet type into the spinner; initPesoAnimalData later selects one by its
        // index in this same list.
        mAdapterDiet = AdapterDiets(context, TipoDietaTable.getCurrent().findAll(), false)
        mSpinnerDiet?.adapter = mAdapterDiet
    }

    private fun initArgs() {
        // Without an animal id nothing is loaded, and the scale panel follows the connection
        // status callback.
        if (!intent.hasExtra(ARGS_ANIMAL_ID)) {
            return
        }
        constraintLayoutWeightValue.gone()

        // Long.MIN_VALUE is the default when an extra is missing, and the as? casts turn a lookup
        // result of another type into null.
        mArgsAnimal = AnimalTable.getCurrent().findOneByPk(intent.getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE)) as? Animal
        mArgsPesoAnimal = PesoAnimalTable.getCurrent().findOneByPk(intent.getLongExtra(ARGS_WEIGHT_ID, Long.MIN_VALUE)) as? PesoAnimal

        if (mArgsAnimal != null) {
            mTextAnimalSelected?.text = "${mArgsAnimal?.nombre} · ${mArgsAnimal?.primaryCode}"
            if (mArgsPesoAnimal != null) {
                initPesoAnimalData()
            }
        } else {
            // An id that matches no animal shows an error dialog instead of an empty form.
            dialogManager.showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE)
        }
    }

    private fun initPesoAnimalData() {
        mArgsPesoAnimal?.let {
            // mSelectedDate is already set by the earlier initDateInput, so this assignment takes
            // effect and the second call only refreshes the text.
            mSelectedDate?.time = it.fecha
            initDateInput()

            // Shown with two decimals and a dot, so 72.5 appears as "72.50".
            mInputWeight?.setText(String.format("%.2f", it.peso).replace(",", "."))
            // Finds the diet by its position in the same findAll list the spinner adapter was
            // built from.
            mSpinnerDiet?.setSelection(TipoDietaTable.getCurrent().findAll().indexOf(it.tipoDieta))
            mInputNotes?.setText(it.notas)
        }
    }

    private fun initComponents() {
        mTextAnimalSelected = findViewById(R.id.register_weight_text_animal_selected)
        mTextAnimalSelected?.text = Translation.get(R.string.TR_SELECCIONAR_ANIMAL)

        mInputWeight = findViewById(R.id.register_weight_input_weight)
        mSpinnerDiet = findViewById(R.id.register_weight_spinner_diet)
        mInputNotes = findViewById(R.id.register_weight_input_notes)
        mButtonSave = findViewById(R.id.register_weight_button_save)
        mInputAge = findViewById(R.id.register_weight_input_age)
    }

    /**
     * Turns the scale panel red and labels the reading as still settling.
     */
    internal fun showWeightUnstable(){
        viewWeightValue.setBackgroundResource(R.drawable.box_rounded_weight_red)
        textViewWeightStabilityStatus.text = Translation.get(R.string.TR_LABEL_STABILIZING)
    }

    /**
     * Turns the scale panel to the primary colour and labels the reading as settled.
     */
    internal fun showWeightStable(){
        viewWeightValue.setBackgroundResource(R.drawable.box_rounded_weight_primary)
        textViewWeightStabilityStatus.text = Translation.get(R.string.TR_LABEL_STABILIZED)
    }

    /**
     * A two-second countdown with one-second ticks shows "unstable" on each tick. If no new value
     * restarts it, onFinish marks the reading stable and copies the shown value into the weight
     * field. For example, readings of 80.1 and then 80.3 within a second restart it, and 80.3 held
     * for two seconds ends up in the field.
     */
    private fun startTimer() {
        this.runOnUiThread {
            timer = object: CountDownTimer(2_000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    showWeightUnstable()
                }

                override fun onFinish() {

                    showWeightStable()

                    if (lastWeightValue > 0) {
                        mInputWeight?.setText(textViewWeightValue.text.toString())
                    }
                }
            }

            timer?.start()
        }
    }

    /**
     * Cancelling before starting keeps a single countdown running, so an older timer cannot finish
     * and copy a stale value.
     */
    private fun restartTimer(){
        this.runOnUiThread {
            Log.d("BT_START", "restartTimer")
            timer?.cancel()
            startTimer()
        }
    }

}
