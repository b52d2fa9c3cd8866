/*
 * Wraps the Play Billing client for one activity so that in-app purchases are verified, consumed
 * and reported. startConnection builds the client and connects. When setup succeeds, the manager
 * loads SKU details for "no_ads" and the purchases the user already owns. Purchases from that
 * query or from onPurchasesUpdated go through processPurchases, which keeps the signature-checked
 * ones and consumes each. When a whole batch is consumed, the callback set by launchBillingFlow
 * receives the set. One shared instance lives in the companion object.
 */
package app.billing

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import app.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BillingManager(private val activity: Activity) :
	PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Holds the process-wide manager. getOrCreateInstance checks the volatile field and then
     * checks again under the lock, so two racing threads still create only one manager.
     */
    companion object {
	@SuppressLint("StaticFieldLeak")
	@Volatile
	private var instance: BillingManager? = null

	fun getInstance() = instance

	fun getOrCreateInstance(activity: Activity) = getInstance() ?:
	    synchronized(this) {
		getInstance() ?: BillingManager(activity).also {
		    setInstance(it)
		}
	    }

	/**
	 * Passing null clears the field, so the next getOrCreateInstance builds a new manager for
	 * whatever activity it is given.
	 */
	fun setInstance(manager: BillingManager?) {
	    instance = manager
	}
    }
	/**
	 * Only startConnection assigns this field. Any method that touches the client before
	 * startConnection runs throws UninitializedPropertyAccessException.
	 */
	private lateinit var playStoreBillingClient: BillingClient
	
	/**
	 * Always have a callback to check out who's buying
	 */
	private var purchaseCallback: ((Set<Purchase>) -> Unit)? = null
	
	/**
	 * TODO: There should only be 1 SKU
	 * This maps SKU to SKU Details
	 */
	private val skuDetailsMap = LinkedHashMap<String, SkuDetails>()
	
	/**
	 * Runs on a new background scope that no lifecycle cancels. Only PURCHASED entries that pass
	 * verification are kept. For example, a batch holding one pending purchase, one bad signature
	 * and one good purchase sends a single purchase on to consumption.
	 */
	private fun processPurchases(purchases: Set<Purchase>) = CoroutineScope(Job() + Dispatchers.Default).launch {
		Log.d("BillingUtils", "processPurchases called")
		val validPurchases = HashSet<Purchase>(purchases.size)
		Log.d("BillingUtils", "processPurchases newBatch content ${purchases.map { it.sku }}")
		for (purchase in purchases) {
			when (purchase.purchaseState) {
				Purchase.PurchaseState.PURCHASED -> if (verifyPurchase(purchase)) validPurchases.add(purchase)
				else Log.e("BillingUtils", "failed to check signature")
			}
		}
		// If nothing survives the filter, the list is empty and the purchase callback is never
		// invoked for this batch.
		consumePurchasesAsync(validPurchases.toList())
	}
	
	/**
	 * Consume the purchases within the list
	 */
	private fun consumePurchasesAsync(purchases: List<Purchase>) {
		Log.d("BillingUtils", "handleConsumablePurchasesAsync called")
		// Collects the successful consumptions across the asynchronous callbacks. A failed consume
		// never adds to it, so that batch never reaches the callback.
		var consumed = emptySet<Purchase>()
		for (purchase in purchases) {
			Log.d("BillingUtils", "handleConsumablePurchasesAsync foreach it is ${purchase.sku}")
			val consumeParams = ConsumeParams.newBuilder().apply {
			    setPurchaseToken(purchase.purchaseToken)
			}.build()
			
			playStoreBillingClient.consumeAsync(consumeParams) { billingResult, _ ->
				when (billingResult.responseCode) {
					BillingClient.BillingResponseCode.OK ->
						CoroutineScope(Job() + Dispatchers.Default).launch {
							consumed = consumed.plus(purchase)

							// For two purchases that both consume OK, the second success sees size
							// 2 and passes both to the callback.
							if (consumed.size == purchases.size) {
								purchaseCallback?.invoke(consumed)
							}
						}
					else -> Log.w("BillingUtils", billingResult.debugMessage)
				}
			}
		}
	}
	
	/**
	 * Verify that the purchase was signed correctly for this developer's public key.
	 */
	private fun verifyPurchase(purchase: Purchase) = Security.verify(
			activity.getString(R.string.play_key),
			purchase.originalJson,
			purchase.signature)
	
	/**
	 * Returns early once the map has entries, so details are fetched only until the first success
	 * fills it. Entries are keyed by SKU string for launchBillingFlow.
	 */
	private fun querySkuDetails(skus: List<String>) {
		if (skuDetailsMap.isNotEmpty()) return
		Log.d("BillingUtils", "querySkuDetailsAsync")
		val skuDetailsParams = SkuDetailsParams.newBuilder()
				.setSkusList(skus)
				.setType(BillingClient.SkuType.INAPP)
				.build()
		playStoreBillingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
			val safeList = skuDetailsList ?: emptyList()
			when (billingResult.responseCode) {
				BillingClient.BillingResponseCode.OK -> {
					// Process the result.
					if (safeList.isNotEmpty()) {
						for (skuDetails in safeList) {
							skuDetailsMap[skuDetails.sku] = skuDetails
						}
					}
				}
				else -> Log.e("BillingUtils", billingResult.debugMessage)
			}
		}
	}
	
	/**
	 * Returns true when a connection attempt was started. The outcome arrives later in
	 * onBillingSetupFinished, because this object is the state listener.
	 */
	private fun startConnectionIfNeeded(): Boolean {
		if (!playStoreBillingClient.isReady) {
			playStoreBillingClient.startConnection(this)
			return true
		}
		return false
	}
	
	private fun queryPurchases() {
		Log.d("BillingUtils", "queryPurchasesAsync called")
		val purchases = HashSet<Purchase>()
		// Synchronous query; purchasesList may be null, and it is then treated as empty.
		val inAppResult = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
		Log.d("BillingUtils", "queryPurchasesAsync INAPP results: ${inAppResult.purchasesList?.size}")
		inAppResult.purchasesList?.let { purchases.addAll(it) }
		processPurchases(purchases)
	}
	
	/**
	 * Reconnects as soon as the service drops.
	 */
	override fun onServiceDisconnected() {
		startConnectionIfNeeded()
	}
	
	override fun onBillingSetupFinished(billingResult: BillingResult) {
		when (billingResult.responseCode) {
			// After a successful setup, SKU details are requested first and owned purchases
			// second, so purchases left unconsumed earlier are consumed and reported now.
			BillingClient.BillingResponseCode.OK -> {
				// The BillingClient is ready. You can query purchases here.
				Log.d("BillingUtils", "onBillingSetupFinished successfully")
				// TODO: Do we even have to call this one?
				querySkuDetails(listOf("no_ads"))
				queryPurchases()
			}
			else -> Log.d("BillingUtils", billingResult.debugMessage)
		}
	}
	
	/**
	 * Called by the billing client when purchases are updated.
	 */
	override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
		when (billingResult.responseCode) {
			BillingClient.BillingResponseCode.OK -> {
				if (list != null) processPurchases(list.toSet())
			}
			// When the item is already owned, owned purchases are queried again so they get
			// consumed and reported through the callback.
			BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
				Log.d("BillingUtils", billingResult.debugMessage)
				queryPurchases()
			}
			BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> startConnectionIfNeeded()
			else -> Log.i("BillingUtils", billingResult.debugMessage)
		}
	}
	
	
	/**
	 * Replaces any earlier callback before the flow starts. The oldSku argument is the key used to
	 * look up details cached by querySkuDetails.
	 */
	fun launchBillingFlow(oldSku: String, callback: (Set<Purchase>) -> Unit) {
		purchaseCallback = callback
		val skuDetails = skuDetailsMap[oldSku]
		Log.v("BillingUtils", "launchBillingFlow for $skuDetails")
		val billingFlowParams = BillingFlowParams
				.newBuilder()
				.setSkuDetails(skuDetails)
				.build()
		playStoreBillingClient.launchBillingFlow(activity, billingFlowParams)
	}
	
	fun endConnection() {
		playStoreBillingClient.endConnection()
	}
	
	/**
	 * Must run before any other instance method. Each call builds a fresh client with pending
	 * purchases enabled and this manager as the purchase listener.
	 */
	fun startConnection() {
		playStoreBillingClient = BillingClient.newBuilder(activity
				.applicationContext)
				.enablePendingPurchases()
				.setListener(this)
				.build()
		startConnectionIfNeeded()
	}
}
