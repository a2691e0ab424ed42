/*
 * Wraps two unrelated deferred jobs as no-argument functions, and the constructor used fixes kind.
 * Kind 0 starts a download of one entry and confirms it with a toast. Kind 1 builds an array of
 * object descriptors, one per element of a serial descriptor, each named under a parent name.
 */
package app.activity.handlers;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlin.jvm.functions.Function0;
import helpers.DownloadHelper;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import app.viewmodel.SharedViewModel;

import android.widget.Toast;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;

import kotlin.Unit;

public final class DownloadTaskAction implements Function0 {
    public final int kind;
    public final int count;
    public final Object source;
    public final Object payload;

    /**
     * count sets the array length, and each index from 0 to count - 1 is read as an element of
     * serializerDesc.
     */
    public DownloadTaskAction(int count, String parentName, SerialDescriptor serializerDesc) {
        this.kind = 1;
        this.count = count;
        this.source = parentName;
        this.payload = serializerDesc;
    }

    /**
     * Here count holds the position handed to startDownload.
     */
    public DownloadTaskAction(MainActivity activity, DownloadDataModel model, int pos) {
        this.kind = 0;
        this.source = activity;
        this.payload = model;
        this.count = pos;
    }

    // Kind 0 starts a download; other kinds build the element descriptors
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        Object source = this.source;
        int count = this.count;
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) source;
                DownloadDataModel model = (DownloadDataModel) payload;
                DownloadHelper.startDownload(activity, (SharedViewModel) activity.viewModel.getValue(), model, count);
                Toast.makeText(activity, activity.getString(R.string.toast_downloading_started), Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            default: {
                String parentName = (String) source;
                SerialDescriptor serializerDesc = (SerialDescriptor) payload;
                // A count of 0 gives an empty array; a negative count throws
                // NegativeArraySizeException.
                SerialDescriptor[] array = new SerialDescriptor[count];
                for (int i = 0; i < count; i++) {
                    // For parent "Result" with elements "Ok" and "Err", a count of 2 yields
                    // descriptors named "Result.Ok" and "Result.Err", each with no elements of its
                    // own.
                    array[i] = SerialDescriptorsKt.buildSerialDescriptor(parentName + "." + serializerDesc.getElementName(i), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                }
                return array;
            }
        }
    }
}
