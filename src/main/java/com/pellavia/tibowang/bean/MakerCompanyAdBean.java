/*
 * A serializable bean that declares no fields, only its stream version id.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;

public class MakerCompanyAdBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
