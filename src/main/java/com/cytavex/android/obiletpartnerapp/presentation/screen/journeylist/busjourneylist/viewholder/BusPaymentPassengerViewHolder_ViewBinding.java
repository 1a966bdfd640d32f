/*
 * Connects BusPaymentPassengerViewHolder's annotated fields to the views in its row.
 * ButterKnife.bind, called in the holder's constructor, builds this class, and its constructor
 * looks up each id and assigns the typed view to the holder field. unbind reverses this by nulling
 * the same ten fields, and it works only once per instance.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexCheckBox;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexPickerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusPaymentPassengerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this instance fills. unbind sets it to null, which marks the binding
   * as cleared.
   */
  private BusPaymentPassengerViewHolder target;

  public BusPaymentPassengerViewHolder_ViewBinding(BusPaymentPassengerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view there is not of the given class, and
    // the quoted field name appears in that error. All ten assignments finish inside the holder's
    // constructor, before any bindData call can use them.
    target.itemPassengerNumber = Utils.findRequiredViewAsType(source, R.id.item_passenger_number, "field 'itemPassengerNumber'", CytavexTextView.class);
    target.itemTicketContactName = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_name, "field 'itemTicketContactName'", CytavexInputLayout.class);
    target.itemTicketCitizenCheckbox = Utils.findRequiredViewAsType(source, R.id.item_ticket_citizen_checkbox, "field 'itemTicketCitizenCheckbox'", CytavexCheckBox.class);
    target.itemTicketContactTckn = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_tckn, "field 'itemTicketContactTckn'", CytavexInputLayout.class);
    target.itemTicketCountryLabel = Utils.findRequiredViewAsType(source, R.id.item_ticket_country_label, "field 'itemTicketCountryLabel'", CytavexTextView.class);
    target.itemTicketCountryTextview = Utils.findRequiredViewAsType(source, R.id.item_ticket_country_textview, "field 'itemTicketCountryTextview'", CytavexTextView.class);
    target.itemTicketCountryPickerview = Utils.findRequiredViewAsType(source, R.id.item_ticket_country_pickerview, "field 'itemTicketCountryPickerview'", CytavexPickerView.class);
    target.itemTicketContactPassport = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_passport, "field 'itemTicketContactPassport'", CytavexInputLayout.class);
    target.itemTicketNonCitizenContainer = Utils.findRequiredViewAsType(source, R.id.item_ticket_non_citizen_container, "field 'itemTicketNonCitizenContainer'", LinearLayout.class);
    target.itemTicketContactHes = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_hes, "field 'itemTicketContactHes'", CytavexInputLayout.class);
  }

  @Override
  public void unbind() {
    BusPaymentPassengerViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so the fields
    // are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call even though
    // this one is still running.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.itemPassengerNumber = null;
    target.itemTicketContactName = null;
    target.itemTicketCitizenCheckbox = null;
    target.itemTicketContactTckn = null;
    target.itemTicketCountryLabel = null;
    target.itemTicketCountryTextview = null;
    target.itemTicketCountryPickerview = null;
    target.itemTicketContactPassport = null;
    target.itemTicketNonCitizenContainer = null;
    target.itemTicketContactHes = null;
  }
}
