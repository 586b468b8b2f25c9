/*
 * Serves as one object for many unrelated callback interfaces. Each callback method casts the
 * shared target to the type it needs, so an instance works only through the callbacks that match
 * the target it was built with; any other callback fails with a ClassCastException. The methods
 * decode cursor rows, wrap query task results, install a token source, refresh fragments, pass
 * input-method content to a view, run a batched index backfill, and invoke a function when a video
 * ends.
 */
package app.input;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.auth.AuthProvider;
import app.collections.CollectionHelpers;
import app.connection.Connection;
import app.deferred.DeferredValue;
import app.deferred.ValueProvider;
import app.functions.Mapper;
import app.functions.ValueSupplier;
import app.list.adapters.RewardListAdapter;
import app.list.adapters.RewardTimestampComparator;
import app.logging.DebugLog;
import app.mutation.PendingOverlay;
import app.results.QueryResult;
import app.reward.HomeFragment;
import app.reward.RewardFragment;
import app.snapshots.ViewSnapshotState;
import app.sync.Backfiller;
import app.sync.DocumentsView;
import app.sync.RecordDecoder;
import app.tasks.PendingTask;
import app.tasks.TaskContinuation;
import app.tokens.TokenSource;
import collection.ImmutableSortedMap;
import fragmentbinding.RewardFragmentBinding;
import kotlin.jvm.functions.Function0;
import model.DocumentEntry;
import model.DocumentKey;
import model.MutableDocument;
import model.OffsetRecord;
import model.Query;
import util.Helpers;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * One class implements many callbacks; target is the object each callback works on, and kind picks
 * the branch taken in onChanged().
 */
public final class ForwardingHandler implements CommitContentListener, TaskContinuation, DeferredValue.Handler, Mapper, ValueSupplier, Connection.Listener, Observer, VideoListener {
    public final int kind;
    public final Object target;

    public ForwardingHandler(Object target, int kind) { this.kind = kind; this.target = target; }

    /**
     * The row must be a Cursor positioned on a row; column 0 is read as an int and column 1 as a
     * blob, and both go to the decoder.
     */
    @Override public Object apply(Object row){ return ((RecordDecoder)target).decode(((Cursor)row).getInt(0), ((Cursor)row).getBlob(1)); }

    /**
     * Builds a fresh Query from the target's path and firestore rather than reusing the target,
     * then pairs it with the snapshot state that the task produced.
     */
    @Override public Object then(PendingTask task){
        final com.google.firebase.firestore.Query query = (com.google.firebase.firestore.Query) target;
        return new QueryResult(new com.google.firebase.firestore.Query(query.path, query.firestore), (ViewSnapshotState)task.getResult(), query.firestore); }

    @Override public void handle(ValueProvider provider) {
        final AuthProvider auth = (AuthProvider) target;
        // Holding the auth provider's lock makes storing the source and registering the listener
        // one step for other code that locks the same object; a null source is still stored but
        // gets no listener.
        synchronized (auth) {
            TokenSource source = (TokenSource) provider.get();
            auth.source = source;
            if (source != null) source.addListener(auth.listener);
        }
    }

    @Override public void onChanged(Object o) {
        // Kind 7 treats the value as a message string and shows it as a toast from a HomeFragment;
        // every other kind treats it as a list for a RewardFragment.
        switch (kind) {
            case 7: {
                Fragment fragment = (HomeFragment) target;
                Context context = fragment.requireContext();
                Helpers.showToast(context, (String) o);
                break;
            }
            default: {
                RewardFragment fragment = (RewardFragment) target;
                RewardListAdapter adapter = fragment.adapter;
                // The items are replaced wholesale by a copy sorted with
                // RewardTimestampComparator, the adapter is told that everything changed, and the
                // progress view is hidden.
                adapter.items.clear();
                adapter.items.addAll(CollectionHelpers.sortedWith((List) o, new RewardTimestampComparator()));
                adapter.notifyDataSetChanged();
                RewardFragmentBinding binding = fragment.binding;
                binding.rewardProgress.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Returns true only when the view consumes all of the content, that is, when
     * performReceiveContent returns null and leaves nothing over.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        final View view = (View) target;
        // This flag asks for read permission on the content before it is handed on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return false;
            }
            Object contentInfo = inputContentInfoCompat.unwrap();
            // Copies opts instead of changing the caller's bundle, or creates a bundle when opts
            // is null, before adding the unwrapped content info under the extra key.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (InputContentInfo) contentInfo);
        }
        ClipData clip = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(opts);
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override public Object get(){
        final Backfiller backfiller = (Backfiller) target;
        // Runs one backfill pass with a budget of 50 documents and returns how many views were
        // processed; for example, two collections yielding 20 and 15 views leave remaining at 15,
        // so the method returns 35.
        int remaining = 50; HashSet<String> done = new HashSet<>();
        // Works through collections until 50 documents are done or a collection comes round again
        while (remaining > 0) {
            String collection = backfiller.indexManager.nextCollection(); if (collection == null || done.contains(collection)) break;
            DebugLog.log(1,"IndexBackfiller","Processing collection: %s", collection);
            // The collection's stored offset and the remaining budget bound both the document
            // cache read and the overlay read.
            Query.QueryOptions offset = backfiller.indexManager.getOffset(collection);
            DocumentsView documentsView = backfiller.documentsView;
            Map<DocumentKey, MutableDocument> documents = documentsView.documentCache.getDocumentsByCollection(collection, offset, remaining);
            // Overlays use only the budget left after cached documents. For example, remaining 50
            // with 40 documents allows at most 10 overlays.
            Map<DocumentKey, PendingOverlay> overlays = remaining - documents.size() > 0 ? documentsView.overlayCache.getOverlays(collection, offset.getBatchId(), remaining - documents.size()) : new HashMap<>();
            // Documents found only in overlays are added; largestBatchId is the highest overlay
            // batch id, or -1 if there are none.
            int largestBatchId = -1; for (PendingOverlay overlay : overlays.values()) { if (!documents.containsKey(overlay.getKey())) documents.put(overlay.getKey(), documentsView.documentFor(overlay.getKey(), overlay)); largestBatchId = Math.max(largestBatchId, overlay.getBatchId()); }
            // fillOverlays is given the full set of collected keys before computeViews merges
            // documents with overlays.
            documentsView.fillOverlays(overlays, documents.keySet()); ImmutableSortedMap<DocumentKey, DocumentEntry> views = documentsView.computeViews(documents, overlays, Collections.emptySet());
            // newOffset starts at the stored offset and only moves up, so it ends as the largest
            // offset among the views and never falls below where this pass began.
            backfiller.indexManager.updateEntries(views); Query.QueryOptions newOffset = offset; for (Map.Entry<DocumentKey, DocumentEntry> entry : views) { Query.QueryOptions entryOffset = Query.QueryOptions.of(entry.getValue()); if (entryOffset.compareTo(newOffset) > 0) newOffset = entryOffset; }
            // The batch id never moves back either: a stored batch 7 with a largest overlay batch
            // of 5 keeps 7, and when there are no overlays (-1) the stored id stays.
            OffsetRecord updatedOffset = new OffsetRecord(newOffset.getReadTime(), newOffset.getKey(), Math.max(largestBatchId, offset.getBatchId()));
            DebugLog.log(1,"IndexBackfiller","Updating offset: %s", updatedOffset); backfiller.indexManager.updateOffset(collection,updatedOffset);
            // Marking collection as done stops it being processed twice in one run when
            // nextCollection cycles back to it.
            remaining -= views.size(); done.add(collection);
        }
        return 50 - remaining;
    }

    /**
     * target must be a Kotlin Function0; its return value is discarded.
     */
    @Override public void onVideoCompleted() { ((Function0<?>)target).invoke(); }
}
