/*
 * Screen shown by the crash-handling library after a crash, with two buttons: one restarts the app
 * using the crash configuration carried in the launching intent, and the other simply closes this
 * screen.
 */
package com.weltero.common.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.weltero.common.databinding.ActCrashBinding

class CrashAct : AppCompatActivity() {
    private val binding by lazy {
        ActCrashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.mResert.setOnClickListener {
            // The config comes from the intent that opened this screen, and the !! throws if that
            // intent carries none.
            val config = CustomActivityOnCrash.getConfigFromIntent(intent)
            CustomActivityOnCrash.restartApplication(this@CrashAct, config!!)
        }
        binding.mClose.setOnClickListener {
            finish()
        }
    }
}
