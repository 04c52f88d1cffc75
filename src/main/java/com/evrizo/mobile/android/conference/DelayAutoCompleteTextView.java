/*
 * Turns free text in a multi-entry autocomplete field into image chips, one per space-separated
 * token, and keeps a Participant list that is matched to the chips by index. Typing a space in the
 * TextWatcher or picking a suggestion in onItemClick calls convertToChips. That method checks
 * every token with isValidContact, draws each one as a bitmap ImageSpan, and adds a ClickableSpan
 * that deletes both the chip text and its Participant. performFiltering holds back the real filter
 * through mHandler for mAutoCompleteDelay ms and shows mLoadingIndicator meanwhile;
 * onFilterComplete hides it. ChipInputConnection makes backspace remove a whole chip, and
 * onSelectionChanged keeps the cursor at the end of the text.
 */
package com.evrizo.mobile.android.conference;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.evrizo.mobile.android.tele2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DelayAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView
		implements AdapterView.OnItemClickListener {

	/**
	 * Gives access to the text of the given view as a Spannable.
	 */
	public static Spannable spannableOf(DelayAutoCompleteTextView text) {
		return text.getSpannable();
	}

	/**
	 * Returns the text of this view as a Spannable.
	 */
	private Spannable getSpannable() {
		return this.getText();
	}

	/**
	 * This is the delay in milliseconds between a change occurring in the
	 * AutoCompleteTextView and the filtering being performed.
	 */
	public int mAutoCompleteDelay = 600;
	/**
	 * This is an indicator (most likely a progress bar) that will be shown and hidden at the
	 * appropriate times.
	 */
	public ProgressBar mLoadingIndicator;

	/**
	 * Handler used to send delayed autocompletion message.
	 */
	public final Handler mHandler = new Handler(Looper.getMainLooper()) {
		// Runs on the main looper once the delay has passed. It calls the superclass
		// performFiltering directly, so the override below is skipped and no new delayed message
		// is queued. The indicator is shown only for non-empty text.
		@Override
		public void handleMessage(Message msg) {
			if (mLoadingIndicator != null && !TextUtils.isEmpty((CharSequence) msg.obj)) {
				mLoadingIndicator.setVisibility(View.VISIBLE);
			}

			DelayAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
		}
	};

	/**
	 * Entry i belongs to chip i. convertToChips reuses participants.get(i) when that index exists
	 * and appends an entry otherwise, so the order must match the tokens.
	 */
	public final ArrayList<Participant> participants = new ArrayList<>();

	/**
	 * When false, isValidContact rejects phone numbers and e-mail addresses. Only tokens that
	 * contain _SPACE_, or empty text, pass.
	 */
	public boolean acceptExternals = false;

	/**
	 * Used with matches(), so the whole token must fit. The first form is an optional +digits
	 * prefix, an optional bracketed area code and a run of four or more digits or separators that
	 * starts and ends with a digit, e.g. 123-4567. The second form is a bare 2–3 digit number such
	 * as 12.
	 */
	public static final Pattern phonePattern = Pattern.compile("((\\+[0-9]+[\\- \\.]*)?" // +<digits><sdd> -- GROUP 2
			+ "(1?[ ]*\\([0-9]+\\)[\\- \\.]*)?" // 1 or +1, then <sdd>, <3 digits> -- GROUP 3
			+ "([0-9][0-9\\- \\.][0-9\\- \\.]+[0-9]))" // 4+ digit/space/dashs -- GROUP 4
			+ "|([0-9]{2,3})");
	public static final Pattern emailPattern = Pattern
			.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

	/**
	 * True for any text that contains the _SPACE_ marker, which Participant.toString puts in place
	 * of spaces. [\s\S] also matches line breaks.
	 */
	public static final Pattern spacePattern = Pattern.compile("([\\s\\S]*_SPACE_[\\s\\S]*)");

	/**
	 * Both constructors attach an identical TextWatcher and register this view as its own
	 * item-click listener, so a change to one must be made in the other.
	 */
	public DelayAutoCompleteTextView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		TextWatcher textWatcher = new TextWatcher() {
			public void afterTextChanged(Editable editable) {
				if (editable.length() < 2 || TextUtils.isEmpty(editable)) {
					if (mLoadingIndicator != null) {
						mLoadingIndicator.setVisibility(View.GONE);
					}
				}
			}

			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
				//beforeTextChanged not used
			}

			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				if (charSequence.length() < 2 || TextUtils.isEmpty(charSequence)) {
					if (mLoadingIndicator != null) {
						mLoadingIndicator.setVisibility(View.GONE);
					}
				}
				// Text that starts with a space is replaced by its trimmed form. This setText
				// fires onTextChanged again with the new text.
				if (charSequence.toString().startsWith(" ")) {
					DelayAutoCompleteTextView.this.setText(charSequence.toString().trim());
				} else if (count == 1 && charSequence.charAt(start) == ' ') {
					convertToChips();
				}
			}
		};

		this.setOnItemClickListener(this);
		this.addTextChangedListener(textWatcher);
	}

	public DelayAutoCompleteTextView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		TextWatcher textWatcher = new TextWatcher() {
			public void afterTextChanged(Editable editable) {
				if (editable.length() < 2 || TextUtils.isEmpty(editable)) {
					if (mLoadingIndicator != null) {
						mLoadingIndicator.setVisibility(View.GONE);
					}
				}
			}

			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
				//beforeTextChanged not used
			}

			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				if (charSequence.length() < 2 || TextUtils.isEmpty(charSequence)) {
					if (mLoadingIndicator != null) {
						mLoadingIndicator.setVisibility(View.GONE);
					}
				}
				if (charSequence.toString().startsWith(" ")) {
					DelayAutoCompleteTextView.this.setText(charSequence.toString().trim());
				} else if (count == 1 && charSequence.charAt(start) == ' ') {
					convertToChips();
				}
			}
		};

		this.setOnItemClickListener(this);
		this.addTextChangedListener(textWatcher);
	}

	/**
	 * A phone number needs acceptExternals and is limited to 18 characters with a leading + or 17
	 * without. An e-mail address also needs acceptExternals. Text containing _SPACE_ and empty
	 * text are always valid; anything else fails. For example, "12" with acceptExternals false
	 * returns false.
	 */
	public boolean isValidContact(String text) {
		// Valid phone pattern
		Matcher phoneMatcher = phonePattern.matcher(text);

		// Valid e-mail pattern
		Matcher emailMatcher = emailPattern.matcher(text);

		// Space
		Matcher spaceMatcher = spacePattern.matcher(text);

		if (phoneMatcher.matches() && acceptExternals
				&& ((text.startsWith("+") && text.length() <= 18) || (!text.startsWith("+") && text.length() <= 17))) {
			return true;
		} else if (emailMatcher.matches() && acceptExternals) {
			return true;
		} else if (spaceMatcher.matches()) {
			return true;
		} else return TextUtils.isEmpty(text);
	}

	public void convertToChips() {
		// Nothing happens until at least one token has been ended by a space.
		if (getText().toString().contains(" ")) {
			// Pairs of spaces are collapsed in both ssb and the token list. This keeps the offsets
			// below, each token's length plus one separator, in line with ssb.
			SpannableStringBuilder ssb = new SpannableStringBuilder(
					getText().toString().replace("  ", " "));
			String[] contacts = getText().toString().replace("  ", " ").trim().split(" ");
			// One invalid token makes the method return before any span or participant is touched,
			// so the text stays as typed.
			for (String contact : contacts) {
				if (!isValidContact(contact.trim())) {
					return;
				}
			}
			Editable editable = getText();
			// ImageSpan and ClickableSpan are both CharacterStyle, so this strips the chips of the
			// earlier pass before the text is rebuilt.
			Object[] existingSpans = editable.getSpans(0, editable.length() - 1, Object.class);

			for (Object span : existingSpans) {
				if (span instanceof CharacterStyle) {
					editable.removeSpan(span);
				}
			}

			// Wrap each contact in a span.
			int offset = 0;

			// offset is where token i starts in ssb. For tokens Ann_SPACE_Lee (13 chars) and 12,
			// the spans cover [0,13) and [14,16).
			for (int i = 0; i < contacts.length; i++) {
				String contact = contacts[i];
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				TextView chipView = (TextView) inflater.inflate(R.layout.chips_edittext, null);
				// The _SPACE_ markers are turned back into spaces, so the chip shows the real name
				// while the text keeps a single token.
				chipView.setText(contact.replace("_SPACE_", " "));
				// Measuring with UNSPECIFIED gives the chip its natural size. The layout call then
				// makes getWidth and getHeight return that size.
				int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				chipView.measure(spec, spec);
				chipView.layout(0, 0, chipView.getMeasuredWidth(), chipView.getMeasuredHeight());
				int width = chipView.getWidth();
				int height = chipView.getHeight();

				Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(b);
				c.translate(-chipView.getScrollX(), -chipView.getScrollY());
				chipView.draw(c);
				chipView.setDrawingCacheEnabled(true);
				// The drawing cache is copied before destroyDrawingCache, so the chip bitmap
				// outlives the cache.
				final Bitmap cacheBmp = chipView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
				chipView.destroyDrawingCache();
				BitmapDrawable bitmapDrawable = new BitmapDrawable(cacheBmp);
				bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(),
						bitmapDrawable.getIntrinsicHeight());

				// The image covers the token's own characters, so the raw token text stays in the
				// editable under the chip.
				ssb.setSpan(new ImageSpan(bitmapDrawable), offset, offset + contact.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				Matcher phoneMatcher = phonePattern.matcher(contact);
				Matcher emailMatcher = emailPattern.matcher(contact);
				Matcher spaceMatcher = spacePattern.matcher(contact);

				Participant contactParticipant;

				// A phone or e-mail token with no entry at index i creates a Participant from the
				// token text and appends it.
				if (phoneMatcher.matches()) {
					if (participants.size() - 1 >= i) {
						contactParticipant = participants.get(i);
					} else {
						contactParticipant = new Participant();
						// Strips brackets, whitespace and dashes, so (12)3-45 becomes 12345.
						contactParticipant.setMobilePhone(contact.replaceAll("[()\\s-]+", ""));
						contactParticipant.setFirstName(contact);
						participants.add(contactParticipant);
					}
				} else if (emailMatcher.matches()) {
					if (participants.size() - 1 >= i) {
						contactParticipant = participants.get(i);
					} else {
						contactParticipant = new Participant();
						contactParticipant.setEmail(contact);
						contactParticipant.setFirstName(contact);
						participants.add(contactParticipant);
					}

				} else if (spaceMatcher.matches()) {
					if (participants.size() - 1 >= i) {
						contactParticipant = participants.get(i);
					} else {
						contactParticipant = new Participant();
						contactParticipant.setFirstName("error");
					}

				} else {
					// Tokens that match none of the patterns also get a placeholder that is not
					// stored.
					contactParticipant = new Participant();
					contactParticipant.setFirstName("error");
				}
				final Participant chip = contactParticipant;
				// Removes the chip. It drops its Participant from the list (remove uses equals,
				// which compares id and display name), deletes the text under each ImageSpan in
				// its range plus one following character, and then detaches itself.
				ClickableSpan clickableSpan = new ClickableSpan() {
					@Override
					public void onClick(View view) {
						participants.remove(chip);
						int spanStart = spannableOf(DelayAutoCompleteTextView.this).getSpanStart(this);
						int spanEnd = spannableOf(DelayAutoCompleteTextView.this).getSpanEnd(this);
						ImageSpan[] imageSpans = spannableOf(DelayAutoCompleteTextView.this)
								.getSpans(spanStart, spanEnd, ImageSpan.class);
						for (ImageSpan span : imageSpans) {
							int start = spannableOf(DelayAutoCompleteTextView.this).getSpanStart(span);
							int end = spannableOf(DelayAutoCompleteTextView.this).getSpanEnd(span);

							spannableOf(DelayAutoCompleteTextView.this).removeSpan(span);

							// getSpanStart returns -1 for a span that is no longer attached, so
							// there is no text to delete.
							if (start > -1) {
								try {
									// end + 1 also deletes the space after the chip. For a last
									// chip with no trailing space the deletion stops at the end of
									// the text.
									getText().replace(start, Math.min(end + 1, getText().length()), "");
								} catch (Exception ignored) {
								}
							}
						}
						spannableOf(DelayAutoCompleteTextView.this).removeSpan(this);
					}
				};
				ssb.setSpan(clickableSpan, offset, offset + contact.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Skips past the token and the single separating space.
				offset += contact.length() + 1;
			}
			DelayAutoCompleteTextView.this.setText(ssb);

			// Puts the cursor after the last chip; onSelectionChanged would force it there anyway.
			setSelection(getText().length());
		}
	}

	public List<Participant> getParticipants() {
		// Returns the live list, so changes made by a caller shift the index matching in
		// convertToChips.
		return participants;
	}


	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		Participant contactParticipant = (Participant) adapterView.getItemAtPosition(position);
		// Added before conversion, so the picked participant is already at its index when
		// convertToChips reaches its token, and it is reused rather than rebuilt from text.
		participants.add(contactParticipant);

		convertToChips();
	}

	public final class ChipInputConnection extends InputConnectionWrapper {
		public ChipInputConnection(InputConnection target) {
			// Mutable wrapper around the input method's connection, so delete requests pass
			// through the overrides below.
			super(target, true);
		}

		public boolean deleteSurroundingText(int beforeLength, int afterLength) {
			// A one-character backspace from the input method is turned into a DEL down/up pair,
			// so sendKeyEvent can check it for chips.
			if (beforeLength == 1 && afterLength == 0) {
				return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
						&& sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
			} else {
				return super.deleteSurroundingText(beforeLength, afterLength);
			}
		}

		public boolean sendKeyEvent(KeyEvent event) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
					// Looks for a ClickableSpan on the character just before the cursor. If there
					// is one, its onClick removes the whole chip and the key is not passed on; the
					// && above then skips the UP event.
					ClickableSpan[] clickableSpans = spannableOf(DelayAutoCompleteTextView.this)
							.getSpans(
									DelayAutoCompleteTextView.this.getSelectionStart() - (1),
									DelayAutoCompleteTextView.this.getSelectionStart() - (1),
									ClickableSpan.class);
					if (clickableSpans.length > 0) {
						clickableSpans[0].onClick(null);
						return false;
					}
				}
			}
			return super.sendKeyEvent(event);
		}


	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
		return new ChipInputConnection(super.onCreateInputConnection(editorInfo));
	}

	/**
	 * Sets the length of time in milliseconds to delay before performing a filter against the input
	 * text.  Default value is 600 (6/10 of a second).
	 *
	 * @param autoCompleteDelay current delay value in milliseconds
	 */
	public void setAutoCompleteDelay(int autoCompleteDelay) {
		mAutoCompleteDelay = autoCompleteDelay;
	}

	/**
	 * The View to show while the items in the list are loading.
	 *
	 * @param mLoadingIndicator loading indicator {@link ProgressBar} view
	 */
	public void setLoadingIndicator(ProgressBar mLoadingIndicator) {
		this.mLoadingIndicator = mLoadingIndicator;
	}

	/**
	 * Autocomplete delay is handled here.
	 */
	@Override
	public void performFiltering(final CharSequence contacts, final int keyCode) {

		// Filtering is skipped while any finished token, meaning all but the last, is invalid. The
		// last token is the one still being typed.
		String[] cs = DelayAutoCompleteTextView.this.getText().toString().trim().split(" ");
		for (int i = 0; i < cs.length; i++) {
			String csi = cs[i];
			if ((i != (cs.length - 1)) && !isValidContact(csi.trim())) {
				return;
			}
		}

		// Removing the pending message with code 100 first restarts the delay on each keystroke.
		// Only the text after a pause of mAutoCompleteDelay ms gets filtered.
		mHandler.removeMessages(100);
		mHandler.sendMessageDelayed(mHandler.obtainMessage(100, contacts), mAutoCompleteDelay);
	}

	/**
	 * Hides the loadingIndicator (ProgressBar) when the filtering has been completed.
	 */
	@Override
	public void onFilterComplete(int count) {
		if (mLoadingIndicator != null) {
			mLoadingIndicator.setVisibility(View.GONE);
		}

		super.onFilterComplete(count);
	}

	public void setAcceptExternals(boolean acceptExternals) {
		// Affects only later validation; chips that already exist are not checked again.
		this.acceptExternals = acceptExternals;
	}

	@Override
	public void onSelectionChanged(int selStart, int selEnd) {
		// Any cursor or selection away from the end is snapped back to it. The setSelection call
		// enters this method again with the end position, which then reaches super, so editing
		// happens only at the tail.
		CharSequence text = getText();
		if (text != null) {
			if (selStart != text.length() || selEnd != text.length()) {
				setSelection(text.length(), text.length());
				return;
			}
		}

		super.onSelectionChanged(selStart, selEnd);
	}

}
