/*
 * Screen shown while switching between the demo account and the last real account. It shows a
 * status message, logs out the current user after one second and logs in the target user after
 * three. It then runs a manual synchronization and opens the app when that reports success. The
 * intent's transition type picks the target user.
 */
package com.zenmeren.controlganadero.demo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import com.zenmeren.commons.IApplicationUpdaterListener
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity
import com.zenmeren.controlganadero.legacy.model.User
import com.zenmeren.controlganadero.legacy.model.UserTable
import com.zenmeren.controlganadero.legacy.utils.LoginUtils
import com.zenmeren.controlganadero.legacy.utils.longTermTask.LoginLongTermTask
import com.zenmeren.controlganadero.wrapper.Translation

class DemoTransitionActivity : CGanaderoBaseActivity(), IApplicationUpdaterListener {

    companion object {
        const val TYPE_TRANSITION = "type_transition"

        @JvmStatic
        fun intentJoinDemo(context: Context): Intent {
            val intent = Intent(context, DemoTransitionActivity::class.java)
            intent.putExtra(TYPE_TRANSITION, TransitionType.JOIN_DEMO)
            return intent
        }

        @JvmStatic
        fun backToLastAccount(context: Context): Intent {
            val intent = Intent(context, DemoTransitionActivity::class.java)
            intent.putExtra(TYPE_TRANSITION, TransitionType.BACK_TO_LAST_ACCOUNT)
            return intent
        }

        enum class TransitionType {
            JOIN_DEMO,
            BACK_TO_LAST_ACCOUNT
        }
    }

    /**
     * Set in onCreate and read by loginUser three seconds later to choose the credentials.
     */
    private var transitionType: TransitionType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo_transition)

        setSynchronizationPerformedListener(this)

        // The cast has no null case, so the activity must be started with an intent from
        // intentJoinDemo or backToLastAccount.
        transitionType = intent.getSerializableExtra(TYPE_TRANSITION) as TransitionType
        if (transitionType == TransitionType.BACK_TO_LAST_ACCOUNT) {
            findViewById<TextView>(R.id.textViewStatus)
                .setText(Translation.get(R.string.TR_ENTERING_LAST_ACCOUNT))
        } else {
            findViewById<TextView>(R.id.textViewStatus)
                .setText(Translation.get(R.string.TR_ENTERING_DEMO_ACCOUNT))
        }

        // Both delays count from onCreate, so logout at 1 s precedes login at 3 s. Neither
        // callback is cancelled, hence the isFinishing checks inside each.
        Handler(Looper.getMainLooper()).postDelayed({
            logoutCurrentUser()
        }, 1000)

        Handler(Looper.getMainLooper()).postDelayed({
            loginUser()
        }, 3000)
    }

    override fun onResume() {
        super.onResume()
        registerAsSynchronizationListener()
    }

    override fun onPause() {
        super.onPause()
        unregisterAsSynchronizationListener()
    }

    private fun getDemoUser() = User().apply {
        email = DemoAttributes.FARM_DEMO_USER
        password = DemoAttributes.FARM_DEMO_PASSWORD
    }

    /**
     * Signs back in with the stored email and the master password, not the account's own password.
     */
    private fun getLastUserLogged() = User().apply {
        email = CurrentAccountPersistent.lastUserLoggedEmail
        password = DemoAttributes.FARM_MASTER_PASSWORD
    }

    private fun logoutCurrentUser() {
        // Storing the email before logout is what BACK_TO_LAST_ACCOUNT relies on. Joining the demo
        // from account A stores A; the demo email is never stored, so a later return still targets
        // A.
        val user = UserTable.getCurrentUser()
        // With no logged-in user the screen finishes here. The 3 s login callback then finishes
        // too, because isFinishing is true.
        if (user == null || isFinishing) {
            finish()
            return
        }
        CurrentAccountPersistent.setLastUserLogged(user.email)
        LoginUtils.doLogOut(this)
    }

    private fun loginUser() {
        val user = when (transitionType) {
            TransitionType.BACK_TO_LAST_ACCOUNT -> getLastUserLogged()
            TransitionType.JOIN_DEMO -> getDemoUser()
            else -> null
        }
        if (user == null || isFinishing) {
            finish()
            return
        }

        // onSuccess passes the task's User to LoginUtils.loginWithUser. Only a true result starts
        // the manual synchronization, whose completion calls infoUpdated.
        LoginLongTermTask(this, user)
            .onSuccess { user: User ->
                val result = LoginUtils.loginWithUser(user)
                if (result) {
                    Log.d("DemoTransitionActivity", "loginUser => success")
                    runOnUiThread { hideKeyboard() }
                    launchManualSynchronization()
                } else {
                    // This callback only logs; the screen then closes after the earlier logout.
                    errorUpdatingInfo()
                    runOnUiThread { finish() }
                }
            }
            .execute()

    }

    /**
     * Only this success callback moves on; the error callbacks below just log, leaving the screen
     * open.
     */
    override fun infoUpdated() {
        runOnUiThread {
            Log.d("DemoTransitionActivity", "infoUpdated => startDrawerActivity")
            startDrawerActivity()
        }
    }

    override fun infoUpdatedWithErrors(message: String?) {
        Log.d("DemoTransitionActivity", "infoUpdatedWithErrors: $message")
    }

    override fun errorUpdatingInfo() {
        Log.d("DemoTransitionActivity", "errorUpdatingInfo")
    }

    override fun authErrorUpdatingInfo() {
        Log.d("DemoTransitionActivity", "authErrorUpdatingInfo")
    }

    private fun startDrawerActivity() {
        // The sync manager is set up and periodic updates are started before the app's start
        // intents launch. finish keeps back navigation from returning here.
        ControlGanaderoApplication.getInstance().configureSynchronizationManagerWithAppInfo()
        ControlGanaderoApplication.getInstance().synchronizationManager.startPeriodicUpdates()
        startActivities(ControlGanaderoApplication.getInstance().intentStartApps)
        finish()
    }

}
