/*
 * Lets the user enter a new phone number, checks with the server that the number is not already
 * registered, then requests an SMS code for it and opens SendCodeActivity with that number.
 * PhoneNumberWatcher enables the submit button only while the bound number passes the
 * mobile-number check. The click handler chains the view model's checkPhoneExist and sendSms
 * callbacks, and restores the button and hides the progress bar when either step ends. A RESULT_OK
 * from the code screen under request code 5 is passed back to this screen's caller and closes it,
 * while back navigation reports RESULT_CANCELED.
 */
package com.zalvitro.pi.ui.account.modify.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityPhoneModifyBinding;

public class PhoneModifyActivity
    extends BaseActivity<ActivityPhoneModifyBinding, PhoneModifyViewModel> {
  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_phone_modify;
  }

  @Override
  public int initVariableId() {
    return 2;
  }

  @Override
  public void initData() {
    super.initData();

    viewModel.phoneNumber.addOnPropertyChangedCallback(new PhoneNumberWatcher(this));

    binding.submitText.setOnClickListener(view -> {
      // Disabling the button and swapping its label for the progress bar stops a second tap from
      // starting another check while one is in flight.
      binding.submitText.setEnabled(false);
      binding.submitText.setText("");
      binding.progressBar.setVisibility(View.VISIBLE);
      viewModel.checkPhoneExist(viewModel.phoneNumber.get(), success -> {
        // A null or false result comes from a number that is taken, a non-zero response code or a
        // request error, and it restores the button without sending an SMS.
        if (success!=null&&success) {
          viewModel.sendSms(4,
              viewModel.phoneNumber.get(), sent -> {
                binding.submitText.setEnabled(true);
                binding.submitText.setText(getResources().getString(R.string.send_sms));
                binding.progressBar.setVisibility(View.GONE);
                if (sent) {
                  Intent intent = new Intent(PhoneModifyActivity.this, SendCodeActivity.class);
                  // The code screen receives the number under "a" and, under "b", the same value 4
                  // that was passed to sendSms.
                  intent.putExtra("a", viewModel.phoneNumber.get());
                  intent.putExtra("b", 4);
                  startActivityForResult(intent, 5);
                }
              });
        } else {
          binding.submitText.setEnabled(true);
          binding.submitText.setText(getResources().getString(R.string.send_sms));
          binding.progressBar.setVisibility(View.GONE);
        }
      });
    });
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();

    binding.titleBar.setListener((v, action, extra) -> {
      if (action == 1
          || action == 2) {
        onBackPressed();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 5
        && resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK, new Intent());
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    setResult(Activity.RESULT_CANCELED);
    super.onBackPressed();
  }


}
