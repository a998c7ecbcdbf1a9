/*
 * Supplies creation extras for activity-scoped view models, falling back to the activity's
 * defaults.
 */
package app.maxfocus.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A non-null producer wins; requireActivity throws when the fragment is unattached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
