/*
 * Binds a ContactDTO to a contact-list row through the ContactBaseBinding and builds the row's
 * long-press context menu. bind records the contact in the binding, then starts avatar and vCard
 * loads on the io scheduler whose results land on the main thread. Those loads are held in one
 * CompositeDisposable that is cleared when the row is rebound to a different contact id.
 * onCreateContextMenu reads the bound contact and whatever vCard has arrived so far. It shows the
 * menu items that apply, attaching the contact, the vCard, a bitmap or an Intent with "number" and
 * "name" extras for the menu handlers.
 */
package com.evrizo.mobile.android.rx.services.contacts

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactBaseBinding
import com.evrizo.mobile.android.CallTransferManager
import com.evrizo.mobile.android.ContactsManager
import com.evrizo.mobile.android.EvrizoChatsManager
import com.evrizo.mobile.android.VoipCallsController
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO
import com.evrizo.mobile.android.tele2.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional

open class ContactViewHolder : RecyclerView.ViewHolder, View.OnCreateContextMenuListener {
  /**
   * Holds every load subscription started by loadAvatar and loadVcard; bind clears it when the
   * contact id changes so a late result for the previous contact is disposed instead of reaching
   * this recycled row.
   */
  val disposables = CompositeDisposable()

  /**
   * Assigned only by the binding constructor; a holder built through the View-only constructor
   * leaves it unset, and bind, the loaders and the menu all read it.
   */
  lateinit var contactItem: ContactBaseBinding

  /**
   * Passes the binding's root up as itemView, so the holder's view and the binding always refer to
   * the same row.
   */
  constructor(c: ContactBaseBinding) : this(c.root) {
    this.contactItem = c
  }

  constructor(view: View) : super(view)

  /**
   * Loads are chosen by comparing with the previously bound contact: on the first bind mContact is
   * null, so all three flags are true and the row is fully reset. With the same id and image going
   * from 3 to 4, only loadAvatar runs. executePendingBindings applies the new values immediately.
   */
  fun bind(dto: ContactDTO) {
    // The flags must be computed before setContact, because afterwards mContact is already dto and
    // every comparison would report "same".
    val differentContact = !(contactItem.mContact != null && dto.id == contactItem.mContact!!.id)
    val differentImage = !(contactItem.mContact != null && dto.image == contactItem.mContact!!.image)
    val differentVcard = !(contactItem.mContact != null && dto.vcard == contactItem.mContact!!.vcard)

    contactItem.setContact(dto)
    if (differentContact) {
      // Dropping the old loads and the old vCard keeps the previous contact's numbers out of the
      // menu until the new vCard arrives.
      disposables.clear()
      contactItem.setContactHolder(this)
      contactItem.setVcard(null)
      loadAvatar()
      loadVcard()
      // Registered only on a contact change; the listener is this same holder, so re-registering
      // on every bind is not needed.
      itemView.setOnCreateContextMenuListener(this)
    }
    else {
      if (differentImage) {
        loadAvatar()
      }
      if (differentVcard) {
        loadVcard()
      }
    }
    contactItem.executePendingBindings()
  }

  /**
   * Picks one of three avatar sources from the bound contact (which must be set, given the !!): a
   * remote avatar keyed by id and image counter, a local lookup by preferred number for LOCAL
   * contacts, or the placeholder. For example, image 0 skips the remote branch even when the id is
   * usable.
   */
  fun loadAvatar() {
    val c = contactItem.mContact
    // An id containing "internal" or an image count of 0 or less never triggers a remote fetch.
    if (c!!.id != null && !c.id!!.contains("internal") && c.image > 0) {
      ContactInfoManager
        .getInstance(itemView.context)
        .getAvatar(c.id, "" + c.image)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : io.reactivex.rxjava3.core.Observer<Any> {

          override fun onSubscribe(d: Disposable) {
            // The placeholder is shown as soon as the load starts, so a recycled row never
            // displays the previous contact's photo while waiting.
            disposables.add(d)
            contactItem.photoFrameView!!.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_avatar_contacts))
          }

          override fun onNext(t: Any) {
            contactItem.photoFrameView!!.setImageBitmap(t as Bitmap)
          }

          // On failure the placeholder set in onSubscribe simply stays.
          override fun onError(e: Throwable) {
          }

          override fun onComplete() {
          }
        })
    }
    else if ("LOCAL".equals(c.type, true)) {
      // The third argument 1 is passed through to ContactDetailSource as is; emitted items are
      // cast to Bitmap.
      ObservableCreate(ContactDetailSource(itemView.context, c.preferredNumber, 1))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : io.reactivex.rxjava3.core.Observer<Any> {

          override fun onSubscribe(d: Disposable) {
            disposables.add(d)
            contactItem.photoFrameView!!.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_avatar_contacts))
          }

          override fun onNext(t: Any) {
            contactItem.photoFrameView!!.setImageBitmap(t as Bitmap)
          }

          override fun onError(e: Throwable) {
            // Unlike the remote branch, this one resets the placeholder explicitly on error.
            contactItem.photoFrameView!!.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_avatar_contacts))
          }

          override fun onComplete() {
          }
        })
    }
    else {
      contactItem.photoFrameView!!.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_avatar_contacts))
    }
  }

  /**
   * A contact with a null id gets no load, so its vCard stays null as reset by bind. LOCAL
   * contacts are read by lookup key through ContactDetailSource; all others are requested from
   * ContactInfoManager with the vcard counter as a string.
   */
  fun loadVcard() {
    val c = contactItem.mContact
    if (c!!.id != null) {
      if ("LOCAL".equals(c.type, true)) {
        ObservableCreate(ContactDetailSource(itemView.context, c.lookup))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(object : io.reactivex.rxjava3.core.Observer<Any> {

            override fun onSubscribe(d: Disposable) {
              disposables.add(d)
            }

            override fun onNext(t: Any) {
              contactItem.setVcard(t as VcardDTO)
            }

            override fun onError(e: Throwable) {
              // A failed load leaves the vCard null, which makes the context menu skip every
              // vCard-based call, transfer, SMS and email entry.
              contactItem.setVcard(null)
            }

            override fun onComplete() {
              // do nothing
            }
          })
      }
      else {
        val manager = ContactInfoManager.getInstance(itemView.context)
        ObservableCreate(VcardRequestOnSubscribe(manager, c.id, "" + c.vcard))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(object : io.reactivex.rxjava3.core.Observer<Any> {

            override fun onSubscribe(d: Disposable) {
              disposables.add(d)
            }

            override fun onNext(t: Any) {
              contactItem.setVcard(t as VcardDTO)
            }

            override fun onError(e: Throwable) {
              contactItem.setVcard(null)
            }

            override fun onComplete() {
              // do nothing
            }
          })
      }
    }
  }

  /**
   * Checks types in a fixed order (mobile, work, home, fax), and the first match wins: a number
   * flagged both work and home gets the work label. Anything unmatched is labelled "other".
   */
  fun getPhoneLabel(tel: VcardDTO.Description.Tel): String {
    if (tel.hasMobileType()) {
      return this.itemView.resources.getString(R.string.detail_cell_title)
    }
    else if (tel.hasWorkType()) {
      return this.itemView.resources.getString(R.string.detail_work_title)
    }
    else if (tel.hasHomeType()) {
      return this.itemView.resources.getString(R.string.detail_home_title)
    }
    else if (tel.hasFaxType()) {
      return this.itemView.resources.getString(R.string.detail_fax_title)
    }
    return this.itemView.resources.getString(R.string.detail_other_title)
  }

  /**
   * Returns true only when a contact is bound and its type, as a string, is not "NONE". A null
   * contact or null type makes the Optional empty, orElse yields null, and null == false is false.
   */
  fun hasSource(): Boolean {
    val dto = contactItem.mContact
    return Optional
      .ofNullable<Any>(dto)
      .map { contact: Any -> (contact as ContactDTO).type }
      .map { source: Any? -> source.toString() }
      .orElse(null)?.equals("NONE") == false
  }

  /**
   * The inflated menu is only ever revealed here: items are set visible or given intents and tags,
   * and this method never hides one.
   */
  override fun onCreateContextMenu(menu: ContextMenu, view: View, contextMenuInfo: ContextMenu.ContextMenuInfo?) {
    val dto = contactItem.mContact

    val avatarView = contactItem.photoFrameView
    menu.setHeaderTitle(dto!!.displayName)
    MenuInflater(view.context).inflate(R.menu.contact_context_menu, menu)

    // INHERITED is matched case-sensitively, LOCAL case-insensitively. canCall requires a
    // non-LOCAL contact with a preferred number.
    val shouldAddToContacts = !TextUtils.equals(dto.type, "INHERITED") && !"LOCAL".equals(dto.type, true)
    val canCall = !"LOCAL".equals(dto.type, true) && !TextUtils.isEmpty(dto.preferredNumber)

    // Every top-level item gets the contact and current vCard as tags on its action view; the !!
    // means each item in the menu resource must declare an action view.
    for (i in 0 until menu.size()) {
      if (menu.getItem(i) != null) {
        menu.getItem(i)!!.actionView!!.setTag(R.id.TAG_VIEW_HOLDER, dto)
        menu.getItem(i)!!.actionView!!.setTag(R.id.TAG_VIEW_HOLDER_2, contactItem.mVcard)
      }
    }

    if (canCall) {
      if (!TextUtils.isEmpty(dto.preferredNumber)) {
        menu.findItem(R.id.context_menu_call_single_number).isVisible = true
      }
    }
    else {
      val vcard = contactItem.mVcard
      if ((vcard != null) && (vcard.description.tel != null) && (vcard.description.tel!!.size > 0)) {
        if (vcard.description.tel!!.size > 1) {
          menu.findItem(R.id.context_menu_call_multiple_numbers).isVisible = true
          for (tel in vcard.description.tel!!) {
            val itemName = "" + this.itemView.resources.getString(R.string.detail_call) + " " + this.getPhoneLabel(tel) + " (" + tel.value + ")"
            val item =
              menu.findItem(R.id.context_menu_call_multiple_numbers).subMenu!!.add(Menu.FIRST, R.id.context_menu_call_multiple_numbers, 0, itemName)
            val intent = Intent()
            intent.putExtra("number", tel.value)
            intent.putExtra("name", dto.displayName)
            item!!.intent = intent
          }
          // Overwrites the tags set in the loop above, so this parent item carries data only
          // through its submenu intents.
          menu.findItem(R.id.context_menu_call_multiple_numbers).actionView!!.setTag(R.id.TAG_VIEW_HOLDER, null)
          menu.findItem(R.id.context_menu_call_multiple_numbers).actionView!!.setTag(R.id.TAG_VIEW_HOLDER_2, null)
        }
        else {
          menu.findItem(R.id.context_menu_call_single_number).isVisible = true
          val tel = vcard.description.tel!![0]
          val item =
            menu.findItem(R.id.context_menu_call_single_number)
          val intent = Intent()
          intent.putExtra("number", tel.value)
          intent.putExtra("name", dto.displayName)
          item!!.intent = intent
        }
      }
    }

    // Transfer entries follow the same single-or-multiple layout as calls, but only when
    // CallTransferManager.canTransfer2() allows it.
    if (CallTransferManager.canTransfer2()) {

      if (!"LOCAL".equals(dto.type, true) && !TextUtils.isEmpty(dto.preferredNumber)) {
        if (!TextUtils.isEmpty(dto.preferredNumber)) {
          menu.findItem(R.id.context_menu_transfer_single_number).isVisible = true
        }
        // With an active call, the single-number item gets an Intent whose only content is the
        // "blindTransfer" action; without one it has no intent.
        if (VoipCallsController.getInstance().currentCall != null) {
          val item = menu.findItem(R.id.context_menu_transfer_single_number)
          val intent = Intent()
          intent.action = "blindTransfer"
          item.intent = intent
        }
      }
      else {
        val vcard = contactItem.mVcard
        if ((vcard != null) && (vcard.description.tel != null) && (vcard.description.tel.size > 0)) {
          if (vcard.description.tel.size > 1) {
            menu.findItem(R.id.context_menu_transfer_multiple_numbers).isVisible = true
            for (tel in vcard.description.tel) {
              val itemName = "" + this.itemView.resources.getString(R.string.detail_call) + " " + this.getPhoneLabel(tel) + " (" + tel.value + ")"
              val item =
                menu.findItem(R.id.context_menu_transfer_multiple_numbers).subMenu!!.add(Menu.FIRST, R.id.context_menu_transfer_multiple_numbers, 0, itemName)
              val intent = Intent()
              intent.putExtra("number", tel.value)
              intent.putExtra("name", dto.displayName)
              item!!.intent = intent
            }
            menu.findItem(R.id.context_menu_transfer_multiple_numbers).actionView!!.setTag(R.id.TAG_VIEW_HOLDER, null)
            menu.findItem(R.id.context_menu_transfer_multiple_numbers).actionView!!.setTag(R.id.TAG_VIEW_HOLDER_2, null)
          }
          else {
            menu.findItem(R.id.context_menu_transfer_single_number).isVisible = true
            val tel = vcard.description.tel[0]
            val item = menu.findItem(R.id.context_menu_transfer_single_number)
            val intent = Intent()
            intent.putExtra("number", tel.value)
            intent.putExtra("name", dto.displayName)
            item!!.intent = intent
          }
        }
      }
    }

    if (EvrizoChatsManager.isChatAvailableFor(dto)) {
      menu.findItem(R.id.context_menu_chat).isVisible = true
    }
    // SMS entries use the same number layout as calls, but labels omit the "call" prefix and the
    // multiple-number parent keeps the tags from the top loop.
    if (dto.hasSmsCapability()) {
      val vcard = contactItem.mVcard
      if ((vcard != null) && (vcard.description.tel != null) && (vcard.description.tel.size > 0)) {
        if (vcard.description.tel.size > 1) {
          menu.findItem(R.id.context_menu_sms_multiple_numbers).isVisible = true
          for (tel in vcard.description.tel) {
            val itemName = "" + this.getPhoneLabel(tel) + " (" + tel.value + ")"
            val item =
              menu.findItem(R.id.context_menu_sms_multiple_numbers).subMenu!!.add(Menu.FIRST, R.id.context_menu_sms_multiple_numbers, 0, itemName)
            val intent = Intent()
            intent.putExtra("number", tel.value)
            intent.putExtra("name", dto.displayName)
            item!!.intent = intent
          }
        }
        else {
          menu.findItem(R.id.context_menu_sms_single_number).isVisible = true
          val tel = vcard.description.tel[0]
          val item = menu.findItem(R.id.context_menu_sms_single_number)
          val intent = Intent()
          intent.putExtra("number", tel.value)
          intent.putExtra("name", dto.displayName)
          item!!.intent = intent
        }
      }
    }
    // Remove is offered only for PERSONAL contacts without a source; its whole title is tinted
    // red. LOCAL is matched case-sensitively here.
    if (TextUtils.equals("PERSONAL", dto.type) && !hasSource()) {
      menu.findItem(R.id.context_menu_remove).isVisible = true
      val context = itemView.context
      val item = menu.findItem(R.id.context_menu_remove)
      val title = SpannableString(item.title.toString())
      title.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.text_color_red, context.theme)), 0, title.length, 0)
      item.title = title
    }
    else if (TextUtils.equals("LOCAL", dto.type)) {
      menu.findItem(R.id.context_menu_add).isVisible = true
    }
    if (!"LOCAL".equals(dto.type, true)) {
      menu.findItem(R.id.context_menu_share).isVisible = true
      // Tag 3 holds the avatar bitmap only when the contact has an image and the photo view
      // currently holds a BitmapDrawable; a non-bitmap placeholder yields a null tag.
      menu.findItem(R.id.context_menu_share)
        .actionView!!
        .setTag(
          R.id.TAG_VIEW_HOLDER_3, Optional.ofNullable(dto)
          .filter { a -> a.image > 0 }
          .flatMap {
            val drawable = avatarView!!.drawable
            return@flatMap Optional.ofNullable(if (drawable is BitmapDrawable) drawable.bitmap else null)
          }
          .orElse(null))
    }
    val vcard = contactItem.mVcard
    // Email appears whenever the loaded vCard has an email list, even an empty one.
    if (vcard != null && vcard.description.email != null) {
      menu.findItem(R.id.context_menu_email).isVisible = true
    }
    // The submenu title reads "mark as" for contacts already in the list and "add as" otherwise;
    // order 9 places it within the inflated items.
    if (shouldAddToContacts) {
      val addAsSubmenu = menu.addSubMenu(
        Menu.NONE, R.id.context_menu_add_as, 9,
        if (dto.inlist) R.string.context_menu_mark_as else R.string.context_menu_add_as
      )
      // add item groups to submenu
      val contactStatus = dto.contactStatus
      val inlist = dto.inlist

      // Fixed ids 102–105 identify the four statuses. An entry is checked only when the contact is
      // in the list and its status string equals that enum name: inlist with status "VIP" checks
      // only 104.
      addAsSubmenu.add(Menu.NONE, 103, Menu.NONE, R.string.add_local_contact_favorite)
          .setActionView(R.layout.empty_list_header).setIcon(R.drawable.ic_navbar_star)
          .isChecked = (inlist && TextUtils.equals(contactStatus, ContactsManager.ContactStatus.FAVORITE.name))
      addAsSubmenu.add(Menu.NONE, 102, Menu.NONE, R.string.add_local_contact_contact)
          .setActionView(R.layout.empty_list_header).setIcon(R.drawable.ic_navbar_star_hollow)
          .isChecked = (inlist && TextUtils.equals(contactStatus, ContactsManager.ContactStatus.CONTACT.name))
      addAsSubmenu.add(Menu.NONE, 104, Menu.NONE, R.string.add_local_contact_vip)
          .setActionView(R.layout.empty_list_header).setIcon(R.drawable.ic_navbar_heart)
          .isChecked = (inlist && TextUtils.equals(contactStatus, ContactsManager.ContactStatus.VIP.name))
      addAsSubmenu.add(Menu.NONE, 105, Menu.NONE, R.string.add_local_contact_blocked)
          .setActionView(R.layout.empty_list_header).setIcon(R.drawable.ic_navbar_block)
          .isChecked = (inlist && TextUtils.equals(contactStatus, ContactsManager.ContactStatus.BLOCKED.name))

      // Each entry gets the same contact and vCard tags as the top-level items, and its icon is
      // tinted with the accent colour using SRC_ATOP.
      for (i in 0 until addAsSubmenu.size()) {
        if (addAsSubmenu.getItem(i) != null) {
          addAsSubmenu.getItem(i).actionView!!.setTag(R.id.TAG_VIEW_HOLDER, dto)
          addAsSubmenu.getItem(i).actionView!!.setTag(R.id.TAG_VIEW_HOLDER_2, contactItem.mVcard)
          val context = itemView.context
          val icon = addAsSubmenu.getItem(i).icon
          icon!!.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColor(R.color.accent_color), BlendModeCompat.SRC_ATOP)
          )
        }
      }
      // All four entries were added in group Menu.NONE, so this makes them one exclusive checkable
      // group in which only one can show as checked.
      addAsSubmenu.setGroupCheckable(Menu.NONE, true, true)
    }
  }
}
