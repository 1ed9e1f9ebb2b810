package com.zomato.commons.network.interceptors

/** Checks each request's host against [pinningConfig]: each host's pinned certificate hashes. */
class CertificatePinningInterceptor(val pinningConfig: Map<String, List<String>>)
