// Stand-in for MaskedEditText (ru.egslava): an EditText that keeps the typed characters (raw text) and shows them through the mask from app:mask (the app's own attr), '#' marking each slot.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaskedEditText extends EditText {
    private String mask;
    private static final char slot = '#';
    private final StringBuilder raw = new StringBuilder();
    private int cutStart, cutEnd, caret;
    private boolean editing;

    public MaskedEditText(Context context) { this(context, null); }

    public MaskedEditText(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.editTextStyle); }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int id = getResources().getIdentifier("mask", "attr", context.getPackageName());
        if (attrs != null && id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            mask = a.getString(0);
            a.recycle();
        }
        addTextChangedListener(watcher);
    }

    public String getRawText() { return mask == null ? getText().toString() : raw.toString(); }

    // The mask position of each raw character, in order.
    private int slotAt(int rawIndex) {
        for (int i = 0, k = 0; i < mask.length(); i++) if (mask.charAt(i) == slot && k++ == rawIndex) return i;
        return mask.length();
    }

    private int rawBefore(int position) {
        int k = 0;
        for (int i = 0; i < Math.min(position, mask.length()); i++) if (mask.charAt(i) == slot) k++;
        return k;
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (editing) return;
            cutStart = start;
            cutEnd = start + count;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editing || mask == null) return;
            int from = Math.min(rawBefore(cutStart), raw.length()), to = Math.min(rawBefore(cutEnd), raw.length());
            // Deleting only mask characters takes away the raw character before them.
            if (from == to && before > 0 && count == 0 && from > 0) from--;
            raw.delete(from, to);
            int at = from;
            for (char ch : s.subSequence(start, start + count).toString().toCharArray())
                if (Character.isLetterOrDigit(ch) && raw.length() < rawBefore(mask.length())) raw.insert(at++, ch);
            caret = at;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editing || mask == null) return;
            StringBuilder shown = new StringBuilder();
            for (int i = 0, k = 0; i < mask.length() && k < raw.length(); i++)
                shown.append(mask.charAt(i) == slot ? raw.charAt(k++) : mask.charAt(i));
            editing = true;
            s.replace(0, s.length(), shown);
            editing = false;
            setSelection(Math.min(caret == 0 ? 0 : slotAt(caret - 1) + 1, s.length()));
        }
    };
}
