/*
 * Singleton ValueSupplier of static helpers: a cubic ease-in-out curve, an AnimatorSet helper, a
 * step that resumes a continuation with a dispatched task's result, and Parcel field writers. Each
 * field starts with a header int carrying its id. Variable-size fields must call beginHeader, then
 * write the payload, then call finishHeader with the position beginHeader returned, so the
 * placeholder length gets backfilled. Null objects, arrays and lists write no header at all.
 */
package util.compat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.coroutines.CoroutineContextKt;

import kotlin.ResultKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.UndispatchedCoroutine;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;

import supplier.ValueSupplier;

public class FontResultCallback implements ValueSupplier {

    public static final FontResultCallback INSTANCE = new FontResultCallback();

    public static float easeInOutCubic(float time, float change, float duration) {
        // progress runs from 0 to 2 over the duration. The first half is change/2 * p^3, and the
        // second mirrors it as change/2 * ((p-2)^3 + 2). With change 1 and duration 1, time 0.25
        // gives 0.0625, 0.75 gives 0.9375, and 1 gives exactly 1.
        float progress = time / (duration / 2.0f);
        float half = change / 2.0f;
        if (progress < 1.0f) {
            return (half * progress * progress * progress) + 0.0f;
        }
        float shifted = progress - 2.0f;
        return (half * ((shifted * shifted * shifted) + 2.0f)) + 0.0f;
    }

    // writes the length of the block begun at start into its header
    public static void finishHeader(Parcel parcel, int start) {
        // start - 4 is the placeholder. If start is 16 and the payload ends at 40, 24 is written
        // at offset 12, and the position returns to 40.
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    public static void playWithDelay(AnimatorSet animatorSet, ArrayList<Animator> animators) {
        // The filler goes in at index 0 of the caller's list, which is changed in place. Delay 100
        // plus duration 200, and 0 plus 250, give a 300 ms filler; an empty list gives 0 ms.
        int size = animators.size();
        long total = 0;
        for (int index = 0; index < size; index++) {
            Animator animator = animators.get(index);
            total = Math.max(total, animator.getStartDelay() + animator.getDuration());
        }
        // an empty animator spanning the longest child keeps the set running that long
        Animator filler = ValueAnimator.ofInt(0, 0);
        filler.setDuration(total);
        animators.add(0, filler);
        animatorSet.playTogether(animators);
    }

    public static void resumeWithResult(DispatchedTask task, Continuation target, boolean undispatched) {
        Object state = task.takeState$kotlinx_coroutines_core();
        Throwable exception = task.getExceptionalResult$kotlinx_coroutines_core(state);
        // An error state resumes with ResultKt.createFailure(exception) in place of the result.
        Object result = exception != null ? ResultKt.createFailure(exception) : task.getSuccessfulResult$kotlinx_coroutines_core(state);
        // In the undispatched case, target must be a DispatchedContinuation, and its delegate
        // continuation is resumed directly.
        if (undispatched) {
            DispatchedContinuation continuation = (DispatchedContinuation) target;
            Continuation delegate = continuation.continuation;
            CoroutineContext context = delegate.getContext();
            // updateThreadContext installs the delegate context's thread elements and returns the
            // previous ones, which restoreThreadContext later puts back. NO_THREAD_ELEMENTS marks
            // that there is nothing to record as an undispatched completion.
            Object oldValue = ThreadContextKt.updateThreadContext(context, continuation.countOrElement);
            UndispatchedCoroutine handle = null;
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                handle = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue);
            }
            try {
                continuation.continuation.resumeWith(result);
            } finally {
                if (handle != null) {
                    throw null;
                }
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } else {
            target.resumeWith(result);
        }
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // 262144 is 4 << 16, the byte width of the int that follows; writeInt uses the same
        // header, and writeLong uses 524288, or 8 << 16. Unlike the null-skipping writers, these
        // always write.
        parcel.writeInt(id | 262144);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle != null) {
            int start = beginHeader(parcel, id);
            parcel.writeBundle(bundle);
            finishHeader(parcel, start);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes != null) {
            int start = beginHeader(parcel, id);
            parcel.writeByteArray(bytes);
            finishHeader(parcel, start);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        if (binder != null) {
            int start = beginHeader(parcel, id);
            parcel.writeStrongBinder(binder);
            finishHeader(parcel, start);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 262144);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt(id | 524288);
        parcel.writeLong(value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            int start = beginHeader(parcel, id);
            parcelable.writeToParcel(parcel, flags);
            finishHeader(parcel, start);
        }
    }

    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables != null) {
            // The body holds the count, then for each entry either 0 for null or a length-prefixed
            // payload.
            int start = beginHeader(parcel, id);
            int length = parcelables.length;
            parcel.writeInt(length);
            for (int index = 0; index < length; index++) {
                Parcelable parcelable = parcelables[index];
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    writeNestedParcelable(parcel, parcelable, flags);
                }
            }
            finishHeader(parcel, start);
        }
    }

    public static void writeParcelableList(Parcel parcel, int id, List<? extends Parcelable> list) {
        if (list != null) {
            int start = beginHeader(parcel, id);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                Parcelable parcelable = list.get(index);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    // List entries always get flags 0, unlike writeParcelableArray, which passes
                    // its flags through.
                    writeNestedParcelable(parcel, parcelable, 0);
                }
            }
            finishHeader(parcel, start);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values != null) {
            int start = beginHeader(parcel, id);
            parcel.writeStringArray(values);
            finishHeader(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list) {
        if (list != null) {
            int start = beginHeader(parcel, id);
            parcel.writeStringList(list);
            finishHeader(parcel, start);
        }
    }

    // writes the field header with a placeholder length, filled in by finishHeader
    public static int beginHeader(Parcel parcel, int id) {
        // -65536 is 0xFFFF0000, filling the high half. The following 0 is the length placeholder
        // that finishHeader overwrites.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public void setSize(int size) {
        throw null;
    }

    public void setTypefaceStyle(Typeface typeface) {
        throw null;
    }

    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        // The written 1 is a same-width placeholder, later overwritten by the payload's byte
        // count. A 12-byte payload leaves the int 12 followed by those 12 bytes.
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int payloadStart = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int payloadEnd = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(payloadEnd - payloadStart);
        parcel.setDataPosition(payloadEnd);
    }

    public static int decodeOrdinal(int ordinal) {
        // Ordinals 0 to 5 map to 1 to 6, so ordinal 2 returns 3; any other ordinal returns 1.
        int value = 1;
        while (true) {
            while (value <= 6) {
                int current = value;
                if (current == 0) {
                    throw null;
                }
                if (current - 1 == ordinal) {
                    return value;
                }
                value++;
            }
            return 1;
        }
    }
}
