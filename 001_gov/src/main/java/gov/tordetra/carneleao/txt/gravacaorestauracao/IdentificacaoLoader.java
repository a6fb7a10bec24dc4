package gov.tordetra.carneleao.txt.gravacaorestauracao;

import classes.TxtFormatException;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.io.File;
import java.util.List;

public final class IdentificacaoLoader {

    private boolean loaded = false; // whether the file has already been read

    private DocumentoAjusteTXT documento;

    private IdentificacaoTxtMapper mapper;

    private IdDeclaracaoCarneLeao identificacao;

    public IdentificacaoLoader(String nomeDoArquivo, File filePath) {
    	
        this.documento = new DocumentoAjusteTXT(nomeDoArquivo,
        		filePath.getPath());
        this.mapper = new IdentificacaoTxtMapper();
        new TxtRecordHelper();
    }

    /**
     * Throws TxtFormatException when no "01" record exists. readIdentificacao returns null
     * instead. Both replace the held identificacao.
     */
    public final IdDeclaracaoCarneLeao loadIdentificacao() {

    	this.ensureLoaded();

        List cursor = this.documento.getRegistrosTxt("01");
        this.identificacao = new IdDeclaracaoCarneLeao();
        IdentificacaoTxtMapper.fillIdentificacao(cursor, this.identificacao);
        return this.identificacao;
    }

    public final IdDeclaracaoCarneLeao readIdentificacao() {

    	this.ensureLoaded();

        List cursor = this.documento.getRegistrosTxt("01");
        this.identificacao = IdentificacaoTxtMapper.createIdentificacao(cursor);
        return this.identificacao;
    }

    private void ensureLoaded() {
    	if (this.documento==null) {
    		throw new TxtFormatException("Erro durante leitura de arquivo. Nenhum arquivo foi especificado para leitura.");
    	}
        // The file is read at most once per loader. If ler() throws, the flag stays false, so the
        // next call retries.
        if (!this.loaded) {
            this.documento.ler();
        }
        this.loaded = true;
    }
}
