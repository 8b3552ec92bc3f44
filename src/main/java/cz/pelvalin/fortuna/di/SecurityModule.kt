/*
 * Declares a Koin module that is not created at start and holds two singletons: a map codec chosen
 * by Android version and a BiometricManager.
 */
package cz.pelvalin.fortuna.di

import android.os.Build
import androidx.biometric.BiometricManager
import app.crypto.keystore.AesGcmKeystoreCipher
import app.crypto.keystore.EncryptedMapCodec
import app.crypto.keystore.RsaKeystoreCipher
import org.koin.core.module.Module
import org.koin.dsl.module

val securityModule: Module = module(createdAtStart = false) {

    single<EncryptedMapCodec> {
        // API level 23 and above uses AesGcmKeystoreCipher; older levels use RsaKeystoreCipher,
        // which needs an injected Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AesGcmKeystoreCipher()
        } else {
            RsaKeystoreCipher(
                context = get(),
            )
        }
    }

    single<BiometricManager> {
        BiometricManager.from(
            get(),
        )
    }
}
