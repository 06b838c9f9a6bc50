package com.prirador.main

/**
 * Which picker a phone hint launcher opens: Google Identity's, or the older Credentials one.
 */
enum class PhoneHintLauncherType {
    GoogleIdentity,
    GoogleCredential
}
