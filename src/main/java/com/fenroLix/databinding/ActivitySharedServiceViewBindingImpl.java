/*
 * Implements the shared-service binding. It locates the layout's views once, stores the four
 * variables, and copies their values into the views in executeBindings. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings
 * then takes and clears the bits under the object's lock and refreshes only the views whose bits
 * are set. Values from the data record are read through null-checked steps, so a missing service,
 * taxi or request passes null to the dependent views instead of throwing.
 */
package com.fenroLix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.libercab.ontime.customer.R;

public class ActivitySharedServiceViewBindingImpl extends ActivitySharedServiceViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
                    null;
    /**
     * Maps layout view IDs to slots 10 to 26 of the array that mapBindings fills. Slots 0 to 9
     * hold views that carry binding expressions, and those are found through their layout tags
     * rather than through this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
                    new android.util.SparseIntArray();
    static {

        sViewsWithIds.put(R.id.container_selector, 10);

        sViewsWithIds.put(com.fenroLix.R.id.expandView, 11);

        sViewsWithIds.put(com.fenroLix.R.id.linear_data_service, 12);

        sViewsWithIds.put(com.fenroLix.R.id.title_status_name, 13);

        sViewsWithIds.put(com.fenroLix.R.id.layoutTaxi, 14);

        sViewsWithIds.put(R.id.ratingStar, 15);

        sViewsWithIds.put(com.fenroLix.R.id.linear_info, 16);

        sViewsWithIds.put(R.id.textView9, 17);

        sViewsWithIds.put(R.id.textView10, 18);

        sViewsWithIds.put(com.fenroLix.R.id.textView15, 19);

        sViewsWithIds.put(R.id.buttonShare, 20);

        sViewsWithIds.put(R.id.buttonContact, 21);

        sViewsWithIds.put(R.id.buttonShowQrService, 22);

        sViewsWithIds.put(com.fenroLix.R.id.loadingService, 23);

        sViewsWithIds.put(com.fenroLix.R.id.linear_bottom, 24);

        sViewsWithIds.put(R.id.buttonFinishService, 25);

        sViewsWithIds.put(R.id.buttonCancelService, 26);

    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * 27 is the slot count, and the private constructor reads every index from 0 to 26.
     */
    public ActivitySharedServiceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySharedServiceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange below never reporting a
        // change.
        super(bindingComponent, root, 0
            , (com.ncorti.slidetoact.SlideToActView) bindings[26]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.Button) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the layout tags that mapBindings used to find the bound views, once each view is
        // held in a field.
        this.dateDepartureService.setTag(null);
        this.imageAvatarDriver.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.originAddressService.setTag(null);
        this.taxiRatingTExtV.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the refresh-everything bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, because bit 0x10 appears in every refresh mask
                // in executeBindings and covers any single-variable bits. It also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment a setter or invalidateAll runs until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // IDs 1 to 4 are the same IDs each setter passes to notifyPropertyChanged. Any other ID
        // changes nothing and returns false, and a value of the wrong type fails its cast with
        // ClassCastException.
        if (2 == variableId) {
            setDepartureDate((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setData((com.fenroLix.datamodel.ResponseSharedServices) variable);
        }
        else if (3 == variableId) {
            setExpireCount((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setExpireDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters run in the same order: store the field, set their bit (0x1 here), notify,
     * then request a rebind. The field is written before the bit, so the next pass reads the new
     * value.
     */
    @Override
    public void setDepartureDate(@Nullable java.lang.String Departure_date) {
        this.mDepartureDate = Departure_date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives every view read from the record: avatar, taxi name, plate, model, rating and
     * origin address.
     */
    @Override
    public void setData(@Nullable com.fenroLix.datamodel.ResponseSharedServices Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 affects only mboundView3.
     */
    @Override
    public void setExpireCount(@Nullable java.lang.String Expire_count) {
        this.mExpireCount = Expire_count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x8 affects only mboundView2.
     */
    @Override
    public void setExpireDate(@Nullable java.lang.String Expire_date) {
        this.mExpireDate = Expire_date;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. A setter that runs during the rest of
        // this pass sets a fresh bit and gets its own pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so every view in this pass uses the same values.
        java.lang.String departureDate = mDepartureDate;
        com.fenroLix.datamodel.ResponseSharedServices data = mData;
        java.lang.String expireCount = mExpireCount;
        java.lang.String expireDate = mExpireDate;
        java.lang.String dataAvatar = null;
        java.lang.Double dataServiceTaxiRating = null;
        java.lang.String dataServiceTaxiModel = null;
        java.lang.String dataServiceSharedServiceRequestOriginAddress = null;
        com.fenroLix.datamodel.SharedServiceRequest dataServiceSharedServiceRequest = null;
        com.fenroLix.datamodel.Service dataService = null;
        java.lang.String dataServiceTaxiName = null;
        com.fenroLix.datamodel.Taxi dataServiceTaxi = null;
        java.lang.String dataServiceTaxiPlate = null;
        java.lang.String ratingStandard = null;

        // Mask 0x12 means data (0x2) or refresh-everything (0x10). For example, after only
        // setData, dirtyFlags is 0x2, so both 0x12 blocks run while the 0x11, 0x18 and 0x14 blocks
        // are skipped.
        if ((dirtyFlags & 0x12L) != 0) {



                // Each level is read only if the level above it is non-null. A null anywhere
                // leaves every value below it null.
                if (data != null) {
                    // read data.service
                    dataService = data.getService();
                    // read data.sharedServiceRequest
                    dataServiceSharedServiceRequest = data.getSharedServiceRequest();
                }


                if (dataService != null) {
                    // read data.service.taxi
                    dataServiceTaxi = dataService.getTaxi();
                }
                if (dataServiceSharedServiceRequest != null) {
                    // read data.sharedServiceRequest.originAddress
                    dataServiceSharedServiceRequestOriginAddress = dataServiceSharedServiceRequest.getOriginAddress();
                }


                // Rating, model, name, avatar and plate all come from the same taxi object. With
                // no taxi, all five stay null.
                if (dataServiceTaxi != null) {
                    // read data.service.taxi.rating
                    dataServiceTaxiRating = dataServiceTaxi.getRating();
                    // read data.service.taxi.model
                    dataServiceTaxiModel = dataServiceTaxi.getModel();
                    // read data.service.taxi.name
                    dataServiceTaxiName = dataServiceTaxi.getName();
                    // read data.service.taxi.avatar
                    dataAvatar = dataServiceTaxi.getAvatar();
                    // read data.service.taxi.plate
                    dataServiceTaxiPlate = dataServiceTaxi.getPlate();
                }


                // Double.toString produces the shown text: a rating of 4.5 becomes "4.5" and 4.0
                // becomes "4.0". A null rating leaves the text null.
                if (dataServiceTaxiRating != null) {
                    // read data.service.taxi.rating.toString()
                    ratingStandard = dataServiceTaxiRating.toString();
                }
        }
        // Mask 0x11 means the departure date changed or a full refresh is pending.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateDepartureService, departureDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.fenroLix.utils.BindingUtilsKt.setImageAvatar(this.imageAvatarDriver, dataAvatar);
            // Taxi name, plate and model go to mboundView7, mboundView8 and mboundView9 in that
            // order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataServiceTaxiName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataServiceTaxiPlate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataServiceTaxiModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originAddressService, dataServiceSharedServiceRequestOriginAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxiRatingTExtV, ratingStandard);
        }
        // Mask 0x18 means the expire date changed or a full refresh is pending. The value is shown
        // in mboundView2.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, expireDate);
        }
        // Mask 0x14 means the expire count changed or a full refresh is pending. The value is
        // shown in mboundView3.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, expireCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): departure_date
        flag 1 (0x2L): data
        flag 2 (0x4L): expire_count
        flag 3 (0x8L): expire_date
        flag 4 (0x10L): null
    flag mapping end*/
}
