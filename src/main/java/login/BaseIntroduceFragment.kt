package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.lorleto.prirelia.R

/**
 * The introduction that signed-out users see first: the app's name, a way to log in, and the terms
 * and privacy pages. The app's own subclass says where each leads.
 */
abstract class BaseIntroduceFragment : Fragment() {
    abstract fun navigateToLogin()

    abstract fun openTerms()

    abstract fun openPrivacyPolicy()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_introduce, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<Button>(R.id.introduce_login).setOnClickListener { navigateToLogin() }
        view.requireViewById<Button>(R.id.introduce_terms).setOnClickListener { openTerms() }
        view.requireViewById<Button>(R.id.introduce_privacy).setOnClickListener { openPrivacyPolicy() }
    }
}
