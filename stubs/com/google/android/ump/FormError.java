// Stand-in for the User Messaging Platform (ad consent; not served by any reachable registry): no form is ever required, and ads may be requested once the consent update has run.
package com.google.android.ump;

public class FormError {
}
