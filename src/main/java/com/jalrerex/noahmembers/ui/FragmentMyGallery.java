/*
 * Shows the gallery items stored in the local database as a three-column grid, then asks a
 * background sync to fetch fresh items and redraws the grid when the sync reports back. onAttach
 * requires the host to implement OnFragmentInteractionListener, and setData reports the item count
 * to it on every load. onResume loads the stored items with setData and then starts syncData. A
 * handler bound to the main looper receives the sync's message, sets syncFlag so the loading
 * dialog is not raised again, reloads the grid and restores the scroll position that onPause saved
 * in index. openImage opens a full-screen viewer over galleryItems, with an overlay showing count,
 * caption and date, and a share button that opens NoahgramPostNew with the current item's path.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GalleryGridAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.GalleryItem;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.stfalcon.imageviewer.StfalconImageViewer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentMyGallery extends Fragment {

    public static final String TAG = FragmentMyGallery.class.getSimpleName();
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    /**
     * Name of the private preferences file opened in onActivityCreated.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    GalleryGridAdapter adapter;
    Gson gson=new Gson();
    SharedPreferences sharedPreferences;
    /**
     * Created once with the fragment, before it has a context, so onResume passes it the context
     * each time and onPause dismisses it, logging any exception from the dismiss.
     */
    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();

    private ProgressDialog imageProgressBar;
    /**
     * Replaced on each setData call by the database list, or by an empty list when the database
     * returns null; openImage and the viewer's listeners index into it.
     */
    List<GalleryItem> galleryItems = new ArrayList<>();

    /**
     * First visible grid position, saved in onPause and restored after each sync; it is 0 until
     * the first pause.
     */
    int index;
    private int index1 = -1;
    private int top1 = -1;

    /**
     * Loading dialog; it stays null until setData shows it, which is why the sync paths check for
     * null before dismissing it.
     */
    MaterialDialog progress = null;
    /**
     * Becomes true once a sync has reported back, so a later empty load shows the no-photos label
     * instead of the loading dialog.
     */
    private boolean syncFlag = false;
    private OnFragmentInteractionListener mListener;

    private int selectedPosition = 0;
    private String downloadUrl = "";
    File downloadFileUrl = null;
    private int lastFirstVisiblePosition;
    String downloadFileName = "";
    int isFrom = 0;
    int type = 1;

    TextView noPhotos;
    private TextView lblCount, lblTitle, lblDate;
    GridView gridView;
    private RelativeLayout header, locationContainer;
    private LinearLayout footer;
    private ImageView close;
    private LinearLayout share;
    private TextView locationStr;
    /**
     * Kept as a field so the overlay's close button can close the viewer it was shown in.
     */
    StfalconImageViewer<GalleryItem> imageViewer;

    /**
     * Reads the items from Database and shows either the grid or the no-photos label. The loading
     * dialog appears only when the list is null or empty and no sync has finished yet. For
     * example, a first resume with 0 stored items shows the dialog, while the reload after the
     * sync, with syncFlag true, shows the label instead.
     */
    private void setData() {
        galleryItems = Database.getGalleryItems();

        if ((galleryItems == null || galleryItems.size() == 0) && !syncFlag) {
            // Loading dialog shown until the first sync delivers the gallery images
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
            builder.title(getString(R.string.loading));
            builder.content(R.string.content_dialog_loading_gallery_images);
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.progressIndeterminateStyle(true);
            // The cancel button only closes the dialog; the sync already started keeps running and
            // still reloads the grid when it replies.
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    progress.dismiss();
                }
            });
            builder.negativeText(getString(R.string.dialog_option_cancel));
            builder.negativeColor(Color.RED);
            progress = builder.show();
        }

        // A null result becomes an empty list, so the count call below and openImage always work
        // on a list.
        if (galleryItems == null) {
            galleryItems = new ArrayList<>();
        }

        // The host is told the count on every call, including 0.
        mListener.updateTabCountFromGallery(galleryItems.size());
        if (galleryItems.size() > 0) {
            // Each load builds a fresh adapter over the new list instance rather than updating the
            // previous adapter.
            adapter = new GalleryGridAdapter(getContext(), galleryItems);
            gridView.setAdapter(adapter);
            gridView.setVisibility(View.VISIBLE);
            noPhotos.setVisibility(View.GONE);
        } else {
            noPhotos.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * When the network is available, runs MembersSync.getGalleryItems off the main thread and
     * passes it optHandler, which is also messaged directly if that call throws. Without a
     * network, it closes any loading dialog and shows a toast instead.
     */
    private void syncData() {

        NetworkConnectivity networkConnectivity = new NetworkConnectivity(getContext());
        if (networkConnectivity.isNetworkAvailable()) {
            final MembersSync membersSync = new MembersSync(getContext());
            // Bound to the main looper, so handleMessage runs on the UI thread. The message
            // content is never read, so any message triggers the reload.
            final Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (progress != null)
                        progress.dismiss();

                    // getActivity returns null once the fragment is detached, so a reply that
                    // arrives after that touches no views.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Set before setData, so an empty result after the sync shows the
                                // no-photos label rather than a second loading dialog.
                                syncFlag = true;
                                setData();
                                // Scrolls back to the first visible position saved in onPause.
                                gridView.setSelection(index);
                            }
                        });
                    }
                }
            };

            Runnable dbCreator = new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    // Any exception from the sync call is logged, and the handler is still messaged
                    // so that an open loading dialog closes and the list is reloaded.
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        membersSync.getGalleryItems(optHandler);
                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                        optHandler.sendEmptyMessage(0);
                    }
                }
            };
            // AsyncTask.execute queues the runnable on a background executor, so the sync never
            // blocks the UI thread.
            AsyncTask.execute(dbCreator);
        } else {
            if (progress != null)
                progress.dismiss();

            Toast.makeText(getContext(), getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public FragmentMyGallery() {
        // Required empty public constructor
    }

    /**
     * Runs after onCreateView and before onResume. It binds the grid and the empty label from the
     * inflated layout and hides that layout's toolbar, so setData finds gridView and noPhotos
     * already set.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: ");
        super.onActivityCreated(savedInstanceState);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        gridView = (GridView) getView().findViewById(R.id.files_grid_view);
        gridView.setNestedScrollingEnabled(true);
        noPhotos = (TextView) getView().findViewById(R.id.no_photos);

        gridView.setNumColumns(3);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_member_gallery, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Handle case for slideshow dialog fragment
        try {
            newFragment.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saved here so the reload after the next sync scrolls back to the same place.
        index = gridView.getFirstVisiblePosition();
    }

    @Override
    public void onResume() {
        super.onResume();

        newFragment.setContext(getContext());

        // The stored list appears at once; syncData then refreshes it in the background.
        setData();

        syncData();
    }

    int correctPosition = 0;

    /**
     * Opens the full-screen viewer at item i, using a freshly inflated overlay whose views are
     * rebound to the fields on every call. correctPosition follows the item on screen, so the
     * share button acts on what the user is looking at, not on i.
     */
    public void openImage(int i) {
        Bundle b = new Bundle();
        b.putSerializable("images", (Serializable) galleryItems);
        b.putInt("position", i);
        b.putInt("isFromGram", 1);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.fragment_noahphotos_view, null);

        lblCount = (TextView) view.findViewById(R.id.lbl_count);
        lblTitle = (TextView) view.findViewById(R.id.title);
        lblDate = (TextView) view.findViewById(R.id.date);
        header = (RelativeLayout) view.findViewById(R.id.view_pager_header);
        footer = (LinearLayout) view.findViewById(R.id.view_pager_footer);
        close = (ImageView) view.findViewById(R.id.close);
        share = (LinearLayout) view.findViewById(R.id.share);
        locationContainer = (RelativeLayout) view.findViewById(R.id.location_container);
        locationStr = (TextView) view.findViewById(R.id.location_str);

        correctPosition = i;
        // The counter is 1-based: i = 0 with 12 items shows "1 of 12".
        lblCount.setText((i + 1) + " of " + galleryItems.size());
        GalleryItem image = galleryItems.get(i);
        lblTitle.setText(image.getCaption());
        lblDate.setText(image.getCreatedAt());

        share.setVisibility(View.VISIBLE);

        // Full screen viewer with the overlay view, opened at the chosen position
        StfalconImageViewer.Builder<GalleryItem> imageViewerBuilder = new StfalconImageViewer.Builder<>(getContext(), galleryItems, this::openImage);

        // The this::openImage loader passed to the builder resolves to the two-argument overload,
        // which the viewer calls to load each picture into its ImageView.
        imageViewerBuilder.withOverlayView(view);
        imageViewerBuilder.withStartPosition(i);
        imageViewerBuilder.allowZooming(true);
        imageViewerBuilder.allowSwipeToDismiss(true);
        // On each swipe, the overlay's count, caption and date are redrawn for the new position,
        // and correctPosition moves with it.
        imageViewerBuilder.withImageChangeListener(new com.stfalcon.imageviewer.listeners.OnImageChangeListener() {
            @Override
            public void onImageChange(int position) {
                correctPosition = position;

                lblCount.setText((position + 1) + " of " + galleryItems.size());
                GalleryItem image = galleryItems.get(position);
                lblTitle.setText(image.getCaption());
                lblDate.setText(image.getCreatedAt());

                share.setVisibility(View.VISIBLE);

                Log.d(TAG, "onCreateView: 1");

            }
        });

        imageViewer = imageViewerBuilder.show();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) view.getParent()).removeView(view);
                imageViewer.close();
            }
        });

        // Share opens NoahgramPostNew with the path of the item at correctPosition; the image
        // taken from i is used only in the log line.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NoahgramPostNew.class);
                Log.d(TAG, "onClick:path1 " + correctPosition + " "+ galleryItems.size());
                Log.d(TAG, "onClick:path2 " + image.getLocalPath());
                intent.putExtra("photo", galleryItems.get(correctPosition).getPath());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Loader the viewer calls for each item. Glide loads the item's path with fit-centre scaling
     * and shows the placeholder drawable both while loading and on error.
     */
    public void openImage(ImageView imageView, GalleryItem image) {
        Log.d(TAG, "openImage: ");
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.image_placeholder_img);
        options.apply(RequestOptions.fitCenterTransform());
        options.error(R.drawable.image_placeholder_img);
        Glide.with(getActivity())
                .setDefaultRequestOptions(options)
                .load(image.getPath()).apply(RequestOptions.fitCenterTransform())
                .into(imageView);
    }

    /**
     * Implemented by the host; setData reports the gallery size through it after each load.
     */
    public interface OnFragmentInteractionListener {
        void updateTabCountFromGallery(int galleryCount);
    }
}
