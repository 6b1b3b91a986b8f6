/*
 * Runs the chat screen's network work and handles its input. The constructor stores the target,
 * order and callback, then immediately fetches page 1. The shared page, isLoading and isLastPage
 * fields then decide when onScroll fetches further pages, and each successful response hands its
 * list to ChatInterface.updateList and moves page forward. Text and images are posted through
 * send(params), and the returned message goes to addToList. deleteChat asks for confirmation
 * before posting the delete and closing the activity. Every failure goes to APIModel.handleFailure
 * with a refresh callback that repeats the same request, and an orderId of "0" stands for no
 * order.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.More.MetaModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.camera.Camera;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatViewModel {
    /**
     * Bound to the layout and set from the "isClosed" extra.
     */
    public ObservableBoolean isChatDisabled = new ObservableBoolean(false);
    public ObservableField<String> nameObservable = new ObservableField<>();
    public ObservableField<String> messageObservable = new ObservableField<>();
    private Activity activity;
    private int targetId;
    private ChatInterface chatInterface;
    /**
     * The next page to request. It starts at 1 and moves forward only after a successful response
     * that was not the last page.
     */
    private int page = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Replaced by the server's per_page on each successful fetch; onScroll won't request another
     * page until the list holds at least this many items.
     */
    private int perPage = 10;
    private String orderId = "";

    public ChatViewModel(Activity activity, int targetId, String name,
                         boolean isChatDisabled, String orderId, ChatInterface chatInterface) {
        this.activity = activity;
        this.targetId = targetId;
        this.chatInterface = chatInterface;
        this.orderId = orderId;
        this.isChatDisabled.set(isChatDisabled);
        this.nameObservable.set(name);

        // The fetch starts from the constructor, so the callback's list and adapter must already
        // exist when the view model is created.
        getChat();
    }

    private void getChat() {
        final LoadingDialog loadingDialog = new LoadingDialog();

        // For the fetch, "0" becomes an empty order_id value rather than a missing parameter, so
        // the query always carries all three parameters.
        String orderId = this.orderId.equals("0") ? "" : this.orderId;

        APIModel.getMethod(activity, "messages_between_tow?page=" + page + "&target_id=" + targetId + "&order_id=" + orderId,
                new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        isLoading = true;
                        // Only the first page shows the blocking loading dialog; later pages load
                        // quietly while the user scrolls.
                        if (page == 1)
                            Dialogs.showLoading(activity, loadingDialog);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                            @Override
                            public void onRefresh() {
                                // After a token refresh the same page is requested again, because
                                // page only changes on success.
                                getChat();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);

                            Type messagesType = new TypeToken<ArrayList<ChatModel>>() {}.getType();
                            ArrayList<ChatModel> allChat = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), messagesType);

                            Type metaType = new TypeToken<MetaModel>() {}.getType();
                            MetaModel metaModel = new Gson().fromJson(jsonObject.getJSONObject("meta").toString(), metaType);

                            // updateList gets the page number that was just requested, before it
                            // moves forward, so page 1 clears the list and later pages append to
                            // it.
                            perPage = metaModel.getPer_page();
                            chatInterface.updateList(allChat, page);

                            // For example, current_page 2 with last_page 3 sets page to 3, while
                            // current_page 3 of 3 marks the last page and leaves page alone, so
                            // onScroll stops fetching.
                            if (metaModel.getCurrent_page() == metaModel.getLast_page())
                                isLastPage = true;
                            else {
                                isLastPage = false;
                                page = metaModel.getCurrent_page() + 1;
                            }

                        } catch (JSONException e) {
                            // A response without the expected "data" or "meta" is only logged, and
                            // page, perPage and isLastPage keep their previous values.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isLoading = false;
                        // The dialog is shown only for page 1, so dismissing it is guarded by
                        // isAdded.
                        if (loadingDialog.isAdded())
                            Dialogs.dismissLoading(loadingDialog);
                    }
                });
    }

    public void onScroll(int lastVisibleItem, int firstVisibleItem, int totalItemCount) {
        // Example: with 10 items, perPage 10, first visible 2 and last visible 9, the sum 11 is at
        // least 10, so a fetch starts. A first page shorter than perPage never triggers one, and
        // firstVisibleItem >= 0 rules out the -1 that LinearLayoutManager returns when nothing is
        // visible.
        if (!isLoading && !isLastPage && (lastVisibleItem + firstVisibleItem) >= totalItemCount
                && firstVisibleItem >= 0 && totalItemCount >= perPage) {
            // Set before the request starts so further scroll events cannot ask for the same page.
            isLoading = true;
            getChat();
        }
    }

    public void back() {
        activity.onBackPressed();
    }

    /**
     * If all three permissions are granted, or below Android M where they are granted at install,
     * the picker opens. Otherwise the permissions are requested and this call opens nothing.
     */
    public void uploadImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Camera.showGallery(activity);
            } else {
                // Asking for permission
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            }
        } else
            Camera.showGallery(activity);
    }

    /**
     * The camera branch ignores data and reads the capture from Camera.fileUri. The gallery branch
     * turns data's content URI into a file path through MediaStore.
     */
    public void uploadImage(boolean isCameraRequestCode, Intent data) {
        if (isCameraRequestCode) {
            String realPath = Camera.getPath(activity, Camera.fileUri);
            // The extension is whatever follows the last dot, for example "jpg" for "IMG_1.jpg",
            // and it is sent in front of the comma in the image value.
            String extension = realPath.substring(realPath.lastIndexOf('.') + 1);
            try {
                // Camera images are scaled to exactly 350 by 350 pixels whatever their aspect
                // ratio, while gallery images are sent at full size. A decode failure falls into
                // the catch below and shows a toast.
                Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(realPath),
                        350, 350, true);

                String source = Camera.convert(bitmap);
                // An empty string from Camera.convert means there is nothing to send, so no
                // request is made.
                if (!source.equals("")) {
                    RequestParams params = new RequestParams();
                    params.put("receiver_id", targetId);
                    params.put("image", extension + "," + source);
                    if (!orderId.equals("0"))
                        params.put("order_id", orderId);
                    send(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.image_not_read), Toast.LENGTH_LONG).show();
            }
        } else {
            Uri selectedImage = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            // A provider may give no cursor or no file path: the user is told, and the cursor is
            // closed either way.
            try (Cursor cursor = activity.getContentResolver().
                    query(selectedImage,
                            filePath, null, null, null)) {
                cursor.moveToFirst();

                String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                String extension = imagePath.substring(imagePath.lastIndexOf('.') + 1);
                String source = Camera.convert(BitmapFactory.decodeFile(imagePath));

                if (!source.equals("")) {
                    RequestParams params = new RequestParams();
                    params.put("receiver_id", targetId);
                    params.put("image", extension + "," + source);
                    if (!orderId.equals("0"))
                        params.put("order_id", orderId);
                    send(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.image_not_read), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void send() {
        String message = messageObservable.get();
        // The field is cleared before the check, so input made only of spaces is dropped and the
        // box empties either way.
        messageObservable.set("");

        if (message != null && !message.trim().isEmpty()) {
            RequestParams params = new RequestParams();
            params.put("receiver_id", targetId);
            params.put("message", message);
            if (!orderId.equals("0"))
                params.put("order_id", orderId);
            send(params);
        }
    }

    /**
     * Used for both text and image messages. The message the server returns under "data" is
     * inserted at the top of the list, so the sender sees it without fetching again.
     */
    private void send(final RequestParams params) {
        APIModel.postMethod(activity, "send_msg", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        // The retry posts the same params object again, so the same message or
                        // image is sent once more.
                        send(params);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);

                    Type chatMessageType = new TypeToken<ChatModel>() {}.getType();
                    ChatModel chatModel = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), chatMessageType);
                    chatInterface.addToList(chatModel);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only opens the confirmation; nothing is posted unless the user confirms.
     */
    public void deleteChat() {
        deleteDialog();
    }

    private void deleteDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(activity, R.style.MyAlertDialogTheme))
                .setMessage(activity.getResources().getString(R.string.r_u_sure_to_delete))
                .setPositiveButton(activity.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        delChat();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        alertDialog.show();
    }

    private void delChat() {
        RequestParams params = new RequestParams();

        // Unlike the fetch, here "0" means order_id is left out of the request entirely.
        if (!orderId.equals("0"))
            params.put("order_id", orderId);

        params.put("target_id", targetId);
        APIModel.postMethod(activity, "delete_conversation", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        delChat();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Dialogs.showToast(activity.getResources().getString(R.string.chat_deleted), activity);
                // Success closes the chat screen; the only shown path here is ChatActivity's
                // delete icon, through the confirmation dialog.
                activity.finish();
            }
        });
    }
}
