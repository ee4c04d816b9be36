package com.fenroLix.view.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenroLix.R
import com.squareup.picasso.Picasso
import kotlin.jvm.JvmStatic

/**
 * Keys shared by newInstance and onCreate; both must use the same ones.
 */
private const val ARG_PARAM_DESCRIPTION = "param_decription"
private const val ARG_PARAM_IMAGE = "param_image"
private const val ARG_PARAM_TITLE = "param_title"

/**
 * A simple [Fragment] subclass.
 * Use the [IntoFeatureFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class IntoFeatureFragment : Fragment() {
    private var paramDescription: Int? = null
    private var paramImage: Int? = null
    private var paramTitle: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key, which reads below as "none".
            paramTitle = it.getInt(ARG_PARAM_TITLE)
            paramImage = it.getInt(ARG_PARAM_IMAGE)
            paramDescription = it.getInt(ARG_PARAM_DESCRIPTION)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_into_feature, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 0 hides the title; INVISIBLE keeps its space so the image and text stay put across
        // slides.
        if (paramTitle == 0)
            requireView().findViewById<TextView>(R.id.textVTitleIntro).visibility = View.INVISIBLE
        else {
            requireView().findViewById<TextView>(R.id.textVTitleIntro).text = getString(paramTitle!!)
        }
        // With 0 no image is loaded and the layout's default stays.
        if (paramImage != 0)
            Picasso.get().load(paramImage!!).into(requireView().findViewById<ImageView>(R.id.imgVIntro))
        if (paramDescription != 0)
            requireView().findViewById<TextView>(R.id.textVIntro).text = getString(paramDescription!!)
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Description string resource, 0 for none.
         * @param param2 Image drawable resource, 0 for none.
         * @param param3 Title string resource, 0 to hide the title.
         * @return A new instance of fragment IntoFeatureFragment.
         */
        @JvmStatic
        fun newInstance(param1: Int, param2: Int, param3: Int) =
                IntoFeatureFragment().apply {
                    // Argument order is description, image, title, e.g. newInstance(0,
                    // R.drawable.im_slide1, R.string.intro_slide1) shows no description. Arguments
                    // survive fragment recreation.
                    arguments = Bundle().apply {
                        putInt(ARG_PARAM_DESCRIPTION, param1)
                        putInt(ARG_PARAM_IMAGE, param2)
                        putInt(ARG_PARAM_TITLE, param3)
                    }
                }
    }
}
