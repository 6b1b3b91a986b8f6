/*
 * Backs the verification screen by holding the four digit boxes, the prompt texts chosen by type
 * and, for mobile codes only, a resend countdown exposed through observables. Each box change is
 * stored and forwarded to CodeActivity.requestFocus. verify joins the boxes and compares them with
 * the expected code, while resend asks the server for a new SMS code. Both paths end by setting a
 * result on the activity and finishing it: RESULT_OK with the verified mobile or email, or result
 * code 2 with the mobile and a new code so the caller can reopen this screen.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeViewModel {
    public ObservableField<String> shortMessageObservable, longMessageObservable, dataObservable, firstObservable, secondObservable, thirdObservable, fourthObservable;
    public ObservableField<Spannable> resendCodeTextObservable;
    public ObservableBoolean resendVisibility, resendColorBlue;
    public ObservableInt resendColorObservable;
    /**
     * 1 means mobile and 2 means email. Any other value gets no prompt texts and no resend, and
     * verify reports it under "email".
     */
    private int type;
    private String data;
    private Activity activity;
    private LoadingDialog loadingDialog;
    private String code;
    /**
     * True while the countdown is ticking; resend refuses to send until onFinish clears it.
     */
    private boolean timerRunning;
    private CountDownTimer timer;

    public CodeViewModel(final Activity activity, String data, String code, int type, boolean edit) {
        timerRunning = false;
        shortMessageObservable = new ObservableField<>();
        loadingDialog = new LoadingDialog();
        longMessageObservable = new ObservableField<>();
        dataObservable = new ObservableField<>();
        firstObservable = new ObservableField<>();
        secondObservable = new ObservableField<>();
        thirdObservable = new ObservableField<>();
        fourthObservable = new ObservableField<>();
        resendVisibility = new ObservableBoolean(false);
        resendColorObservable = new ObservableInt();
        resendColorBlue = new ObservableBoolean(false);
        resendCodeTextObservable = new ObservableField<>();
        this.type = type;
        this.data = data;
        this.activity = activity;
        // Only the mobile type turns the resend control on, and that flag alone decides below
        // whether a countdown is created.
        switch (type) {
            case 1:
                resendVisibility.set(true);
                shortMessageObservable.set(activity.getString(R.string.we_have_sent_a_short_message));
                longMessageObservable.set(activity.getString(R.string.enter_verification_code_you_have_received));
                break;
            case 2:
                resendVisibility.set(false);
                shortMessageObservable.set(activity.getString(R.string.enter_verification_code));
                longMessageObservable.set(activity.getString(R.string.sent_to_your_email));
                break;
        }
        this.code = code;
        if (resendVisibility.get()) {
            resendColorObservable.set(Color.parseColor("#b3000000"));
            // Runs for 121000 ms and ticks once a second, replacing the resend text on every tick;
            // when it ends, onFinish swaps in the underlined resend link and allows resend again.
            timer = new CountDownTimer(120000 + 1000, 1000) {
                @Override
                public void onFinish() {
                    resendColorObservable.set(R.color.colorPrimary);
                    resendColorBlue.set(true);
                    timerRunning = false;
                    SpannableString spannableString = new SpannableString(activity.getString(R.string.resend));
                    UnderlineSpan underline = new UnderlineSpan();
                    // Underlines the whole word, from index 0 to its length, so it reads as a
                    // link.
                    spannableString.setSpan(underline, 0, spannableString.length(), 0);
                    resendCodeTextObservable.set(spannableString);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    resendColorObservable.set(R.color.colorDarkText);
                    resendColorBlue.set(false);
                    timerRunning = true;
                    // Splits the remaining time into minutes and seconds for the wait text. For
                    // example, 75000 ms gives 75 s, which is 1 minute and 15 seconds, shown as
                    // 01:15.
                    long seconds = millisUntilFinished / 1000;
                    long minutes = seconds / 60;
                    seconds %= 60;
                    SpannableString spannableString = new SpannableString(activity.getString(R.string.wait_resend) + "\n" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                    resendCodeTextObservable.set(spannableString);
                }
            }.start();
        }
    }

    /**
     * Called when the screen goes, so the countdown stops updating it.
     */
    public void stopTimer() {
        // Null when the type is not 1, since no countdown was created then.
        if (timer != null) timer.cancel();
    }

    public void back() {
        activity.onBackPressed();
    }

    /**
     * Requests a new SMS code for the stored mobile number. It returns at once while the countdown
     * runs and does nothing in email mode. On success the activity finishes with result code 2
     * carrying the mobile and the server's new code, so the caller, not this screen, restarts
     * verification.
     */
    public void resend() {
        Utilities.hideKeyboard(activity);
        if (timerRunning) {
            return;
        }
        if (type == 1) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("phone", data);
            APIModel.postMethod(activity, "register/sendsms", requestParams, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    Dialogs.showLoading(activity, loadingDialog);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // The shared handler may refresh the token and then call resend again, which
                    // repeats the whole request including the countdown check.
                    APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                        @Override
                        public void onRefresh() {
                            resend();
                        }
                    });
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        Intent intent = new Intent();
                        intent.putExtra("mobile", data);
                        // If the reply lacks "code", the JSONException is only printed and the
                        // screen stays open with no result set.
                        intent.putExtra("code", jsonObject.getString("code"));
                        activity.setResult(2, intent);
                        activity.finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    Dialogs.dismissLoading(loadingDialog);
                }
            });
        }
    }

    /**
     * Each box's text-change handler stores its text and then lets the activity decide whether to
     * move focus.
     */
    public void onCode1Changed(CharSequence text, int start, int before, int count) {
        firstObservable.set(text.toString());
        codeUpdate(1);
    }

    public void onCode2Changed(CharSequence text, int start, int before, int count) {
        secondObservable.set(text.toString());
        codeUpdate(2);
    }

    public void onCode3Changed(CharSequence text, int start, int before, int count) {
        thirdObservable.set(text.toString());
        codeUpdate(3);
    }

    public void onCode4Changed(CharSequence text, int start, int before, int count) {
        fourthObservable.set(text.toString());
        codeUpdate(4);
    }

    public void codeUpdate(int currentField) {
        // Focus moves only when the hosting activity is a CodeActivity; any other activity just
        // keeps the stored digits.
        if (activity instanceof CodeActivity) {
            ((CodeActivity) activity).requestFocus(currentField);
        }
    }

    public void verify() {
        Utilities.hideKeyboard(activity);
        // Boxes that were never edited still hold null, so each becomes an empty string before the
        // four are joined. For example, entering 1, 2, 3 and 4 gives "1234".
        String first = firstObservable.get();
        String second = secondObservable.get();
        String third = thirdObservable.get();
        String fourth = fourthObservable.get();
        if (first == null) {
            first = "";
        }
        if (second == null) {
            second = "";
        }
        if (third == null) {
            third = "";
        }
        if (fourth == null) {
            fourth = "";
        }
        String enteredCode = first + second + third + fourth;
        // A match ends the screen with RESULT_OK and the verified value. A mismatch only shows a
        // toast and keeps the entered digits for correction.
        if (code.equals(enteredCode)) {
            if (type == 1) {
                Intent intent = new Intent();
                intent.putExtra("mobile", data);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("email", data);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.invalid_code), Toast.LENGTH_LONG).show();
        }

    }
}
