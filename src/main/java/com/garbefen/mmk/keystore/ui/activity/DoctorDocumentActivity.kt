/*
 * Shows up to three doctor certificate images, whose relative paths arrive as intent extras. Each
 * of the licence, qualification certificate and main qualification extras is handled the same way.
 * A null or empty extra hides both its container and its image view. Otherwise the path is
 * appended to a fixed image host prefix and loaded without a placeholder or center crop, and the
 * container is made visible. No presenter work happens, so initPresenter is empty.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.view.View

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.mvp.model.EmptyModel
import com.garbefen.mmk.keystore.mvp.presenter.EmptyPresent
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.widget.BaseToolbar

import kotlinx.android.synthetic.main.activity_doctor_document.*

/**
 * Description: 医生证件详情
 */
class DoctorDocumentActivity: BaseAbstractActivity<EmptyPresent,EmptyModel>() {
    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder {
        builder.setTitle("医生详情")
        return builder
    }

    override fun loadLayout(): Int = R.layout.activity_doctor_document

    override fun onCreate() {
        val doctorLicenceUrl = intent.getStringExtra("doctor_licence")
        val doctorQualificationCertificateUrl = intent.getStringExtra("doctor_qualification_certificate")
        val doctorMainQualificationUrl = intent.getStringExtra("doctor_main_qualification")
        // The container is hidden along with the image, so nothing of that certificate's row
        // remains on screen.
        if(doctorLicenceUrl.isNullOrEmpty()){
            mLlDoctorLicense.visibility = View.GONE
            mIvDoctorLicense.visibility = View.GONE
        }else{
            // The extra is joined to the host prefix by plain concatenation. For example,
            // "a/b.jpg" becomes the prefix followed by "a/b.jpg".
            ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(this, mIvDoctorLicense, "https://img.clinic-app.example/" + doctorLicenceUrl)
            mLlDoctorLicense.visibility = View.VISIBLE
        }
        if(doctorQualificationCertificateUrl.isNullOrEmpty()){
            mLlDoctorQualificationCertificate.visibility = View.GONE
            mIvDoctorQualificationCertificate.visibility = View.GONE
        }else{
            ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(this, mIvDoctorQualificationCertificate, "https://img.clinic-app.example/" + doctorQualificationCertificateUrl)
            mLlDoctorQualificationCertificate.visibility = View.VISIBLE
        }
        if(doctorMainQualificationUrl.isNullOrEmpty()){
            mLlDoctorMainQualification.visibility = View.GONE
            mIvDoctorMainQualification.visibility = View.GONE
        }else{
            ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(this, mIvDoctorMainQualification, "https://img.clinic-app.example/" + doctorMainQualificationUrl)
            mLlDoctorMainQualification.visibility = View.VISIBLE
        }
    }

    override fun initPresenter() {
    }

}
