/*
 * Wires the feedback form once its view exists. Each issue box gets a FeedbackCheckListener
 * carrying its index, and back and submit get FeedbackClickListener kinds 0 and 1. A
 * BackPressAction of kind 11 handles the system back press for as long as the view lives. binding
 * and onBackPressedCallback are lateinit, so nothing may read them before onCreateView and
 * onViewCreated have run; a read before that throws.
 */
package com.cytadex.videodownloader.fragmentUi.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.trending.BackPressAction
import base.BaseFragment
import databinding.FeedbackBinding
import feedback.FeedbackCheckListener
import feedback.FeedbackClickListener

/**
 * Feedback screen, reached from settings: six issue boxes and a description, sent by mail.
 * FeedbackCheckListener restyles a box when it is ticked; FeedbackClickListener handles back and
 * submit.
 */
class FeedbackFragment : BaseFragment() {
    lateinit var binding: FeedbackBinding
    lateinit var onBackPressedCallback: BackPressAction

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the returned root stays detached until the fragment
        // machinery adds it to the container.
        binding = FeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The index tells FeedbackCheckListener which box it restyles, in layout order.
        binding.firstIssueBox.setOnCheckedChangeListener(FeedbackCheckListener(this, 0))
        binding.secondIssueBox.setOnCheckedChangeListener(FeedbackCheckListener(this, 1))
        binding.thirdIssueBox.setOnCheckedChangeListener(FeedbackCheckListener(this, 2))
        binding.fourthIssueBox.setOnCheckedChangeListener(FeedbackCheckListener(this, 3))
        binding.fifthIssueBox.setOnCheckedChangeListener(FeedbackCheckListener(this, 4))
        binding.sixthIssueBox.setOnCheckedChangeListener(FeedbackCheckListener(this, 5))
        binding.backButton.setOnClickListener(FeedbackClickListener(this, 0))
        binding.submitButton.setOnClickListener(FeedbackClickListener(this, 1))

        // Tied to viewLifecycleOwner, so the callback goes away with the view.
        onBackPressedCallback = BackPressAction(this, 11)
        // When the fragment has no activity, the safe calls skip registration and the system back
        // press is left to its default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }
}
